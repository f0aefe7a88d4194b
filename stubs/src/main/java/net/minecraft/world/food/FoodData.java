// Stand-in for Minecraft's FoodData: food level 0..20 and exhaustion, where every 4 exhaustion costs one food level.
package net.minecraft.world.food;

import net.minecraft.nbt.CompoundTag;

public class FoodData {
    public static final int MAX_FOOD = 20;
    public static final float EXHAUSTION_PER_FOOD = 4.0F;

    private int foodLevel = MAX_FOOD;
    private float saturationLevel = 5.0F;
    private float exhaustionLevel;

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = Math.max(0, Math.min(MAX_FOOD, foodLevel));
    }

    public float getSaturationLevel() {
        return saturationLevel;
    }

    public void setSaturation(float saturation) {
        this.saturationLevel = saturation;
    }

    public float getExhaustionLevel() {
        return exhaustionLevel;
    }

    public void eat(int food, float saturationModifier) {
        setFoodLevel(foodLevel + food);
        saturationLevel = Math.min(saturationLevel + food * saturationModifier * 2.0F, foodLevel);
    }

    public boolean needsFood() {
        return foodLevel < MAX_FOOD;
    }

    /** Accumulates exhaustion (capped at 40); each full 4 points is paid at once with one food level. */
    public void addExhaustion(float exhaustion) {
        exhaustionLevel = Math.min(exhaustionLevel + exhaustion, 40.0F);
        while (exhaustionLevel >= EXHAUSTION_PER_FOOD) {
            exhaustionLevel -= EXHAUSTION_PER_FOOD;
            foodLevel = Math.max(0, foodLevel - 1);
        }
    }

    public void readAdditionalSaveData(CompoundTag tag) {
        if (tag.contains("foodLevel")) {
            foodLevel = tag.getInt("foodLevel");
            saturationLevel = tag.getFloat("foodSaturationLevel");
            exhaustionLevel = tag.getFloat("foodExhaustionLevel");
        }
    }

    public void addAdditionalSaveData(CompoundTag tag) {
        tag.putInt("foodLevel", foodLevel);
        tag.putFloat("foodSaturationLevel", saturationLevel);
        tag.putFloat("foodExhaustionLevel", exhaustionLevel);
    }
}
