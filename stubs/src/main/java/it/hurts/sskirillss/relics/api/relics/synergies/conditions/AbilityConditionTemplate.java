// Stand-in for Relics' AbilityConditionTemplate and builder.
package it.hurts.sskirillss.relics.api.relics.synergies.conditions;

public class AbilityConditionTemplate {
    public final String ability;

    private AbilityConditionTemplate(String ability) {
        this.ability = ability;
    }

    public static AbilityConditionTemplate builder(String ability) {
        return new AbilityConditionTemplate(ability);
    }

    public AbilityConditionTemplate build() {
        return this;
    }
}
