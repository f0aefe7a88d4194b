// Stand-in for Relics' SynergyData: whether a synergy is unlocked by worn partner relics, its mode and stats.
package it.hurts.sskirillss.relics.api.relics.data;

import it.hurts.sskirillss.relics.api.relics.IRelicItem;
import it.hurts.sskirillss.relics.api.relics.synergies.SynergyTemplate;
import it.hurts.sskirillss.relics.api.relics.synergies.conditions.AbilityConditionTemplate;
import it.hurts.sskirillss.relics.api.relics.synergies.conditions.RelicConditionTemplate;
import it.hurts.sskirillss.relics.api.relics.synergies.stats.SynergyStatTemplate;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import java.util.List;

public class SynergyData {
    private final AbilitiesData abilitiesData;
    private final String id;
    private final SynergyTemplate template;

    public SynergyData(AbilitiesData abilitiesData, String id) {
        this.abilitiesData = abilitiesData;
        this.id = id;
        this.template = abilitiesData.getRelicData().getTemplate().getAbilities().getSynergies().get(id);
    }

    public String getId() {
        return id;
    }

    /** Every condition has a partner relic worn in its container whose named abilities are usable. */
    public boolean isUnlocked() {
        if (template == null || abilitiesData.getRelicData().getEntity() == null) return false;
        for (RelicConditionTemplate condition : template.getConditions()) {
            if (findPartner(condition) == null) return false;
        }
        return true;
    }

    /** The stored mode, else the first declared one; "" without modes. */
    public String getMode() {
        if (template == null || template.getModes().isEmpty()) return "";
        String stored = RelicStorage.read(abilitiesData.getRelicData().getStack(), "synergies", id).getString("mode");
        return template.getModes().contains(stored) ? stored : template.getModes().get(0);
    }

    /** Stand-in for the relic screen's mode switch; the mode must be declared. */
    public void setMode(String mode) {
        if (template == null || !template.getModes().contains(mode)) {
            throw new IllegalArgumentException("Synergy " + id + " has no mode " + mode);
        }
        RelicStorage.edit(abilitiesData.getRelicData().getStack(), tag -> tag.putString("mode", mode), "synergies", id);
    }

    /** Throws IllegalArgumentException for an undeclared stat. */
    public SynergyStatData getStatData(String statId) {
        SynergyStatTemplate stat = template == null ? null : template.getStats().get(statId);
        if (stat == null) throw new IllegalArgumentException("Synergy " + id + " has no stat " + statId);
        return new SynergyStatData(stat, getProgress());
    }

    /** Mean over the named partner abilities of level / max level; 0 for each one not worn. */
    public double getProgress() {
        if (template == null) return 0;
        double sum = 0;
        int count = 0;
        LivingEntity entity = abilitiesData.getRelicData().getEntity();
        for (RelicConditionTemplate condition : template.getConditions()) {
            ItemStack partner = findPartner(condition);
            for (AbilityConditionTemplate abilityCondition : condition.getConditions()) {
                count++;
                if (partner == null) continue;
                AbilityData ability = ((IRelicItem) partner.getItem()).getRelicData(entity, partner)
                        .getAbilitiesData().getAbilityData(abilityCondition.getAbility());
                if (ability != null && ability.getMaxLevel() > 0) sum += (double) ability.getLevel() / ability.getMaxLevel();
            }
        }
        return count == 0 ? 0 : sum / count;
    }

    /** The first worn stack of the condition's relic whose named abilities are all usable, or null. */
    private ItemStack findPartner(RelicConditionTemplate condition) {
        LivingEntity entity = abilitiesData.getRelicData().getEntity();
        if (entity == null) return null;
        Item relic = condition.getRelic();
        if (!(relic instanceof IRelicItem relicItem)) return null;
        List<ItemStack> worn = condition.getContainer().gatherRelics(entity);
        for (ItemStack stack : worn) {
            if (stack.isEmpty() || stack.getItem() != relic) continue;
            AbilitiesData partnerAbilities = relicItem.getRelicData(entity, stack).getAbilitiesData();
            boolean unlocked = true;
            for (AbilityConditionTemplate abilityCondition : condition.getConditions()) {
                AbilityData ability = partnerAbilities.getAbilityData(abilityCondition.getAbility());
                if (ability == null || !ability.canPlayerUse(entity)) {
                    unlocked = false;
                    break;
                }
            }
            if (unlocked) return stack;
        }
        return null;
    }
}
