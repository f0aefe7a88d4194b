// Stand-in for Minecraft's CombatRules: damage left after armour and toughness.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;

public class CombatRules {
    public static final float MAX_ARMOR = 20.0F;
    public static final float ARMOR_PROTECTION_DIVIDER = 25.0F;
    public static final float BASE_ARMOR_TOUGHNESS = 2.0F;
    public static final float MIN_ARMOR_RATIO = 0.2F;

    /** t = 2 + toughness/4; a = clamp(armor - damage/t, armor*0.2, 20); damage * (1 - a/25). */
    public static float getDamageAfterAbsorb(LivingEntity entity, float damage, DamageSource source, float armor, float toughness) {
        float t = BASE_ARMOR_TOUGHNESS + toughness / 4.0F;
        float a = Math.max(armor * MIN_ARMOR_RATIO, Math.min(armor - damage / t, MAX_ARMOR));
        return damage * (1.0F - a / ARMOR_PROTECTION_DIVIDER);
    }
}
