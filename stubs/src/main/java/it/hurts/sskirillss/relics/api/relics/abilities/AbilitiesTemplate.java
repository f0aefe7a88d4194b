// Stand-in for Relics' AbilitiesTemplate: a relic's abilities and synergies, in declaration order.
package it.hurts.sskirillss.relics.api.relics.abilities;

import it.hurts.sskirillss.relics.api.relics.synergies.SynergyTemplate;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class AbilitiesTemplate {
    private final Map<String, AbilityTemplate> abilities;
    private final Map<String, SynergyTemplate> synergies;

    private AbilitiesTemplate(Map<String, AbilityTemplate> abilities, Map<String, SynergyTemplate> synergies) {
        this.abilities = Collections.unmodifiableMap(abilities);
        this.synergies = Collections.unmodifiableMap(synergies);
    }

    public static AbilitiesTemplateBuilder builder() {
        return new AbilitiesTemplateBuilder();
    }

    public Map<String, AbilityTemplate> getAbilities() {
        return abilities;
    }

    public Map<String, SynergyTemplate> getSynergies() {
        return synergies;
    }

    public static class AbilitiesTemplateBuilder {
        private final Map<String, AbilityTemplate> abilities = new LinkedHashMap<>();
        private final Map<String, SynergyTemplate> synergies = new LinkedHashMap<>();

        public AbilitiesTemplateBuilder ability(AbilityTemplate ability) {
            abilities.put(ability.getId(), ability);
            return this;
        }

        public AbilitiesTemplateBuilder synergy(SynergyTemplate synergy) {
            synergies.put(synergy.getId(), synergy);
            return this;
        }

        public AbilitiesTemplate build() {
            return new AbilitiesTemplate(new LinkedHashMap<>(abilities), new LinkedHashMap<>(synergies));
        }
    }
}
