// Stand-in for Relics' LevelingData: a relic stack's level, experience and rank.
package it.hurts.sskirillss.relics.api.relics.data;

import it.hurts.sskirillss.relics.api.relics.abilities.AbilityTemplate;
import it.hurts.sskirillss.relics.items.relics.base.data.leveling.LevelingTemplate;

public class LevelingData {
    private final RelicData relic;

    LevelingData(RelicData relic) {
        this.relic = relic;
    }

    public int getLevel() {
        return relic.read().getInt("level");
    }

    public double getExperience() {
        return relic.read().getDouble("experience");
    }

    private int getMaxLevel() {
        int max = 0;
        for (AbilityTemplate ability : relic.template.abilities.abilities.values()) {
            max += ability.getMaxLevel(getRank()) * ability.requiredPoints;
        }
        return max;
    }

    /** Level i -> i + 1 costs initialCost + step * i; no experience kept at the max level. */
    public void addExperience(double amount) {
        if (amount <= 0) return;
        LevelingTemplate cost = relic.template.leveling;
        int level = getLevel();
        int max = getMaxLevel();
        double experience = getExperience() + amount;
        while (level < max && experience >= cost.initialCost + cost.step * level) {
            experience -= cost.initialCost + cost.step * level;
            level++;
        }
        set(level, level >= max ? 0 : experience);
    }

    public void addExperience(String ability, String source, double amount) {
        addExperience(amount);
    }

    /** Stand-in: clamped to 0..max level, clears the experience. */
    public void setLevel(int level) {
        set(Math.max(0, Math.min(level, getMaxLevel())), 0);
    }

    private void set(int level, double experience) {
        relic.edit(tag -> {
            tag.putInt("level", level);
            tag.putDouble("experience", experience);
        });
    }

    public int getRank() {
        return relic.read().getInt("rank");
    }

    /** Stand-in for rank-ups in the relic screen. */
    public void setRank(int rank) {
        int clamped = Math.max(0, Math.min(rank, 5));
        relic.edit(tag -> tag.putInt("rank", clamped));
    }
}
