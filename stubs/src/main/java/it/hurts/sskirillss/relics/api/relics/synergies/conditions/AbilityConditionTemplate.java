// Stand-in for Relics' AbilityConditionTemplate: names a partner relic's ability that must be unlocked.
package it.hurts.sskirillss.relics.api.relics.synergies.conditions;

public class AbilityConditionTemplate {
    private final String ability;

    private AbilityConditionTemplate(String ability) {
        this.ability = ability;
    }

    public static AbilityConditionTemplateBuilder builder(String ability) {
        return new AbilityConditionTemplateBuilder(ability);
    }

    public String getAbility() {
        return ability;
    }

    public static class AbilityConditionTemplateBuilder {
        private final String ability;

        private AbilityConditionTemplateBuilder(String ability) {
            this.ability = ability;
        }

        public AbilityConditionTemplate build() {
            return new AbilityConditionTemplate(ability);
        }
    }
}
