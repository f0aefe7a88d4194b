// Stand-in for Relics' SynergyData: unlock by worn partner relics, mode, stats.
package it.hurts.sskirillss.relics.api.relics.data;

import it.hurts.sskirillss.relics.api.relics.IRelicItem;
import it.hurts.sskirillss.relics.api.relics.synergies.SynergyTemplate;
import it.hurts.sskirillss.relics.api.relics.synergies.conditions.RelicConditionTemplate;
import it.hurts.sskirillss.relics.api.relics.synergies.stats.SynergyStatTemplate;
import net.minecraft.world.item.ItemStack;

public class SynergyData {
    private final RelicData relic;
    private final String id;
    private final SynergyTemplate template;

    public SynergyData(AbilitiesData abilitiesData, String id) {
        this.relic = abilitiesData.relic;
        this.id = id;
        this.template = relic.template.abilities.synergies.get(id);
    }

    public boolean isUnlocked() {
        return template.conditions.stream().allMatch(condition -> findPartner(condition) != null);
    }

    public String getMode() {
        String stored = relic.read("synergies", id).getString("mode");
        return template.modes.contains(stored) ? stored : template.modes.stream().findFirst().orElse("");
    }

    public void setMode(String mode) {
        relic.edit(tag -> tag.putString("mode", mode), "synergies", id);
    }

    /** min + (max - min) * mean over the partner abilities of level / max level (0 if not worn). */
    public SynergyStatData getStatData(String statId) {
        SynergyStatTemplate stat = template.stats.get(statId);
        double sum = 0;
        int count = 0;
        for (RelicConditionTemplate condition : template.conditions) {
            AbilitiesData partner = findPartner(condition);
            for (String name : condition.abilities) {
                count++;
                if (partner != null) sum += (double) partner.getAbilityData(name).getLevel() / partner.getAbilityData(name).getMaxLevel();
            }
        }
        return new SynergyStatData(stat.min + (stat.max - stat.min) * (count == 0 ? 0 : sum / count));
    }

    /** The abilities of the first worn partner whose named abilities are all usable, or null. */
    private AbilitiesData findPartner(RelicConditionTemplate condition) {
        for (ItemStack stack : condition.container.gatherRelics(relic.entity)) {
            if (stack.getItem() != condition.relic.get()) continue;
            AbilitiesData partner = ((IRelicItem) stack.getItem()).getRelicData(relic.entity, stack).getAbilitiesData();
            if (condition.abilities.stream().allMatch(name -> partner.getAbilityData(name) != null
                    && partner.getAbilityData(name).canPlayerUse(relic.entity))) {
                return partner;
            }
        }
        return null;
    }
}
