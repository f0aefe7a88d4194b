// Stand-in for Relics' AbilitiesData: a relic stack's abilities and synergies.
package it.hurts.sskirillss.relics.api.relics.data;

import it.hurts.sskirillss.relics.api.relics.abilities.AbilityTemplate;

public class AbilitiesData {
    final RelicData relic;

    public AbilitiesData(RelicData relic) {
        this.relic = relic;
    }

    public AbilityData getAbilityData(String id) {
        AbilityTemplate template = relic.template.abilities.abilities.get(id);
        return template == null ? null : new AbilityData(relic, template);
    }

    public SynergyData getSynergyData(String id) {
        return relic.template.abilities.synergies.containsKey(id) ? new SynergyData(this, id) : null;
    }
}
