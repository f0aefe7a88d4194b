// Stand-in for Relics' AbilityData: one ability's research, level, mode, stats, rank modifiers and metrics on a stack.
package it.hurts.sskirillss.relics.api.relics.data;

import it.hurts.sskirillss.relics.api.relics.abilities.AbilityTemplate;
import it.hurts.sskirillss.relics.api.relics.abilities.stats.AbilityStatTemplate;
import it.hurts.sskirillss.relics.items.relics.base.data.research.ResearchTemplate;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;

import java.util.List;
import java.util.NoSuchElementException;

public class AbilityData {
    private final RelicData relicData;
    private final AbilityTemplate template;

    public AbilityData(RelicData relicData, AbilityTemplate template) {
        this.relicData = relicData;
        this.template = template;
    }

    public String getId() {
        return template.getId();
    }

    public AbilityTemplate getTemplate() {
        return template;
    }

    public RelicData getRelicData() {
        return relicData;
    }

    CompoundTag tag() {
        return RelicStorage.read(relicData.getStack(), "abilities", getId());
    }

    /** Relic level >= the ability's required level, and the ability is researched. */
    public boolean canPlayerUse(LivingEntity entity) {
        return relicData.getLevelingData().getLevel() >= template.getRequiredLevel() && isResearched();
    }

    /** An ability with research stars starts unresearched; one without is researched from the start. */
    public boolean isResearched() {
        CompoundTag tag = tag();
        if (tag.contains("researched")) return tag.getBoolean("researched");
        ResearchTemplate research = template.getResearch();
        return research == null || research.getStars().isEmpty();
    }

    /** Stand-in for solving the research in the relic screen. */
    public void setResearched(boolean researched) {
        RelicStorage.edit(relicData.getStack(), tag -> tag.putBoolean("researched", researched), "abilities", getId());
    }

    /** The ability's upgrade count, from 0. */
    public int getLevel() {
        return tag().getInt("level");
    }

    /** Max level at the relic's current rank. */
    public int getMaxLevel() {
        return template.getMaxLevel(relicData.getLevelingData().getRank());
    }

    /** Stand-in for the relic screen: sets the upgrade count, clamped to 0..max level. */
    public void setLevel(int level) {
        int clamped = Math.max(0, Math.min(level, getMaxLevel()));
        RelicStorage.edit(relicData.getStack(), tag -> tag.putInt("level", clamped), "abilities", getId());
    }

    /**
     * Stand-in for the relic screen's upgrade button: spends the ability's required points for one
     * level when researched, below max level and enough unspent points exist.
     */
    public boolean upgrade() {
        if (!isResearched() || getLevel() >= getMaxLevel()) return false;
        if (relicData.getLevelingData().getPoints() < template.getRequiredPoints()) return false;
        setLevel(getLevel() + 1);
        return true;
    }

    /** The stored mode, else the first declared one; throws NoSuchElementException without modes. */
    public String getMode() {
        List<String> modes = template.getModes();
        if (modes.isEmpty()) throw new NoSuchElementException("Ability " + getId() + " declares no modes");
        String stored = tag().getString("mode");
        return modes.contains(stored) ? stored : modes.get(0);
    }

    /** Stand-in for the relic screen's mode switch; the mode must be declared. */
    public void setMode(String mode) {
        if (!template.getModes().contains(mode)) {
            throw new IllegalArgumentException("Ability " + getId() + " has no mode " + mode);
        }
        RelicStorage.edit(relicData.getStack(), tag -> tag.putString("mode", mode), "abilities", getId());
    }

    /** Throws IllegalArgumentException for a stat the ability does not declare. */
    public StatData getStatData(String id) {
        AbilityStatTemplate stat = template.getStats().get(id);
        if (stat == null) throw new IllegalArgumentException("Ability " + getId() + " has no stat " + id);
        return new StatData(this, stat);
    }

    /** Enabled once the relic's rank reaches the rank the modifier is declared at; false for an undeclared id. */
    public RankModifierData getRankModifierData(String id) {
        Integer rank = template.getRankModifiers().get(id);
        return new RankModifierData(id, rank == null ? -1 : rank, rank != null && relicData.getLevelingData().getRank() >= rank);
    }

    public StatisticData getStatisticData() {
        return new StatisticData(this);
    }
}
