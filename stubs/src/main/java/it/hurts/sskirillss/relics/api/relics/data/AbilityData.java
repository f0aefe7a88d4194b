// Stand-in for Relics' AbilityData: one ability's state on a relic stack.
package it.hurts.sskirillss.relics.api.relics.data;

import it.hurts.sskirillss.relics.api.relics.abilities.AbilityTemplate;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;

import java.util.function.Consumer;
import java.util.stream.Stream;

public class AbilityData {
    final RelicData relic;
    final AbilityTemplate template;

    AbilityData(RelicData relic, AbilityTemplate template) {
        this.relic = relic;
        this.template = template;
    }

    CompoundTag tag() {
        return relic.read("abilities", template.id);
    }

    void edit(Consumer<CompoundTag> op, String... path) {
        relic.edit(op, Stream.concat(Stream.of("abilities", template.id), Stream.of(path)).toArray(String[]::new));
    }

    /** Researched (no ability declares a required level); research stars start it unresearched. */
    public boolean canPlayerUse(LivingEntity entity) {
        CompoundTag tag = tag();
        return tag.contains("researched") ? tag.getBoolean("researched") : !template.hasResearchStars;
    }

    /** Stand-in for solving the research in the relic screen. */
    public void setResearched(boolean researched) {
        edit(tag -> tag.putBoolean("researched", researched));
    }

    public int getLevel() {
        return tag().getInt("level");
    }

    public int getMaxLevel() {
        return template.getMaxLevel(relic.getLevelingData().getRank());
    }

    /** Stand-in for the relic screen's upgrades: clamped to 0..max level. */
    public void setLevel(int level) {
        int clamped = Math.max(0, Math.min(level, getMaxLevel()));
        edit(tag -> tag.putInt("level", clamped));
    }

    public String getMode() {
        String stored = tag().getString("mode");
        return template.modes.contains(stored) ? stored : template.modes.stream().findFirst().orElseThrow();
    }

    public void setMode(String mode) {
        edit(tag -> tag.putString("mode", mode));
    }

    public StatData getStatData(String id) {
        if (!template.stats.containsKey(id)) throw new IllegalArgumentException("No stat " + id);
        return new StatData(this, template.stats.get(id));
    }

    /** Enabled from the declared rank on; false for an undeclared id. */
    public RankModifierData getRankModifierData(String id) {
        Integer rank = template.rankModifiers.get(id);
        return new RankModifierData(rank != null && relic.getLevelingData().getRank() >= rank);
    }

    public StatisticData getStatisticData() {
        return new StatisticData(this);
    }
}
