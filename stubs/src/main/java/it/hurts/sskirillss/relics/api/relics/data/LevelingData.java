// Stand-in for Relics' LevelingData: a relic stack's level, experience, points and rank.
package it.hurts.sskirillss.relics.api.relics.data;

import it.hurts.sskirillss.relics.api.relics.abilities.AbilityTemplate;
import it.hurts.sskirillss.relics.items.relics.base.data.leveling.LevelingTemplate;
import net.minecraft.nbt.CompoundTag;

public class LevelingData {
    public static final int MAX_RANK = AbilityTemplate.MAX_RANK;

    private final RelicData relicData;

    public LevelingData(RelicData relicData) {
        this.relicData = relicData;
    }

    private CompoundTag tag() {
        return RelicStorage.read(relicData.getStack());
    }

    public int getLevel() {
        return tag().getInt("level");
    }

    public double getExperience() {
        return tag().getDouble("experience");
    }

    /** Experience to go from level to level + 1: initialCost + step * level. */
    public double getCost(int level) {
        return template().getCost(level);
    }

    /** Sum over abilities of (max level at the current rank * required points). */
    public int getMaxLevel() {
        int rank = getRank();
        int max = 0;
        for (AbilityTemplate ability : relicData.getTemplate().getAbilities().getAbilities().values()) {
            max += ability.getMaxLevel(rank) * ability.getRequiredPoints();
        }
        return max;
    }

    /** Unspent points: one per relic level, minus the points spent on ability levels. */
    public int getPoints() {
        int spent = 0;
        AbilitiesData abilities = relicData.getAbilitiesData();
        for (AbilityTemplate ability : relicData.getTemplate().getAbilities().getAbilities().values()) {
            spent += abilities.getAbilityData(ability.getId()).getLevel() * ability.getRequiredPoints();
        }
        return getLevel() - spent;
    }

    /**
     * Adds experience and levels up as far as it reaches. At the max level no experience is kept.
     */
    public void addExperience(double amount) {
        if (amount <= 0 || relicData.getStack().isEmpty()) return;
        int level = getLevel();
        int max = getMaxLevel();
        double experience = getExperience() + amount;
        while (level < max && experience >= getCost(level)) {
            experience -= getCost(level);
            level++;
        }
        if (level >= max) experience = 0;
        int newLevel = level;
        double newExperience = experience;
        RelicStorage.edit(relicData.getStack(), tag -> {
            tag.putInt("level", newLevel);
            tag.putDouble("experience", newExperience);
        });
    }

    /** Experience earned by an ability's source; added like addExperience(amount). */
    public void addExperience(String ability, String source, double amount) {
        addExperience(amount);
    }

    /** Stand-in: sets the relic level directly (clamped to 0..max level) and clears the experience. */
    public void setLevel(int level) {
        int clamped = Math.max(0, Math.min(level, getMaxLevel()));
        RelicStorage.edit(relicData.getStack(), tag -> {
            tag.putInt("level", clamped);
            tag.putDouble("experience", 0);
        });
    }

    /** The relic's rank, 0..5. */
    public int getRank() {
        return Math.max(0, Math.min(tag().getInt("rank"), MAX_RANK));
    }

    /** Stand-in for the relic screen: sets the rank, clamped to 0..5. */
    public void setRank(int rank) {
        int clamped = Math.max(0, Math.min(rank, MAX_RANK));
        RelicStorage.edit(relicData.getStack(), tag -> tag.putInt("rank", clamped));
    }

    /** Stand-in for the relic screen's rank-up: raises the rank by one up to 5. */
    public boolean rankUp() {
        int rank = getRank();
        if (rank >= MAX_RANK) return false;
        setRank(rank + 1);
        return true;
    }

    private LevelingTemplate template() {
        return relicData.getTemplate().getLeveling();
    }
}
