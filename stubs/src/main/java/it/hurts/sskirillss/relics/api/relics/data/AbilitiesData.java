// Stand-in for Relics' AbilitiesData: the abilities and synergies of one relic stack.
package it.hurts.sskirillss.relics.api.relics.data;

import it.hurts.sskirillss.relics.api.relics.abilities.AbilityTemplate;

public class AbilitiesData {
    private final RelicData relicData;

    public AbilitiesData(RelicData relicData) {
        this.relicData = relicData;
    }

    public RelicData getRelicData() {
        return relicData;
    }

    /** Null for an id the template does not declare. */
    public AbilityData getAbilityData(String id) {
        AbilityTemplate template = relicData.getTemplate().getAbilities().getAbilities().get(id);
        return template == null ? null : new AbilityData(relicData, template);
    }

    /** Null for an id the template does not declare. */
    public SynergyData getSynergyData(String id) {
        if (!relicData.getTemplate().getAbilities().getSynergies().containsKey(id)) return null;
        return new SynergyData(this, id);
    }
}
