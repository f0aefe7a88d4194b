// Stand-in for Relics' AbilitiesTemplate: abilities and synergies by id.
package it.hurts.sskirillss.relics.api.relics.abilities;

import it.hurts.sskirillss.relics.api.relics.synergies.SynergyTemplate;

import java.util.HashMap;
import java.util.Map;

public class AbilitiesTemplate {
    public final Map<String, AbilityTemplate> abilities = new HashMap<>();
    public final Map<String, SynergyTemplate> synergies = new HashMap<>();

    public static AbilitiesTemplateBuilder builder() {
        return new AbilitiesTemplateBuilder();
    }

    public static class AbilitiesTemplateBuilder {
        private final AbilitiesTemplate template = new AbilitiesTemplate();

        public AbilitiesTemplateBuilder ability(AbilityTemplate ability) {
            template.abilities.put(ability.id, ability);
            return this;
        }

        public AbilitiesTemplateBuilder synergy(SynergyTemplate synergy) {
            template.synergies.put(synergy.id, synergy);
            return this;
        }

        public AbilitiesTemplate build() {
            return template;
        }
    }
}
