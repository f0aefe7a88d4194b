// Stand-in for Relics' StatData: a stat's quality and value.
package it.hurts.sskirillss.relics.api.relics.data;

import it.hurts.sskirillss.relics.api.relics.abilities.stats.AbilityStatTemplate;
import net.minecraft.nbt.CompoundTag;

import java.util.concurrent.ThreadLocalRandom;

public class StatData {
    private final AbilityData ability;
    private final AbilityStatTemplate stat;

    StatData(AbilityData ability, AbilityStatTemplate stat) {
        this.ability = ability;
        this.stat = stat;
    }

    /** Quality 0..10, rolled once per stack and stat on first read. */
    public int getQuality() {
        CompoundTag stats = ability.tag().getCompound("stats");
        if (stats.contains(stat.id)) return stats.getInt(stat.id);
        int rolled = ThreadLocalRandom.current().nextInt(11);
        setQuality(rolled);
        return rolled;
    }

    /** Stand-in for a reroll in the relic screen. */
    public void setQuality(int quality) {
        int clamped = Math.max(0, Math.min(quality, 10));
        ability.edit(tag -> tag.putInt(stat.id, clamped), "stats");
    }

    /** min + (max - min) / 10 * quality, scaled by level (maxPoints = max level at rank 5). */
    public double getValue() {
        double value = stat.min + (stat.max - stat.min) / 10 * getQuality();
        if (stat.model == null) return value;
        return stat.model.apply(value, stat.max, stat.target, ability.template.getMaxLevel(5), ability.getLevel());
    }
}
