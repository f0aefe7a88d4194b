// Stand-in for Minecraft's CombatRules: damage left after armour and toughness.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;

public class CombatRules {
    /** t = 2 + toughness/4; a = clamp(armor - damage/t, armor*0.2, 20); damage * (1 - a/25). */
    public static float getDamageAfterAbsorb(LivingEntity entity, float damage, DamageSource source, float armor, float toughness) {
        float t = 2.0F + toughness / 4.0F;
        float a = Math.max(armor * 0.2F, Math.min(armor - damage / t, 20.0F));
        return damage * (1.0F - a / 25.0F);
    }
}
