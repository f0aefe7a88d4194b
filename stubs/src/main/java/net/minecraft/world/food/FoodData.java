// Stand-in for Minecraft's FoodData: food level 0..20 and exhaustion, where every 4 exhaustion costs one food level.
package net.minecraft.world.food;

public class FoodData {
    private int foodLevel = 20;
    private float exhaustionLevel;

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = Math.max(0, Math.min(20, foodLevel));
    }

    public void addExhaustion(float exhaustion) {
        exhaustionLevel += exhaustion;
        while (exhaustionLevel >= 4.0F) {
            exhaustionLevel -= 4.0F;
            // There is no saturation; vanilla spends saturation before food level.
            foodLevel = Math.max(0, foodLevel - 1);
        }
    }
}
