// Stand-in for Minecraft's MobEffect: a kind of effect (regeneration's work is in MobEffectInstance.tick).
package net.minecraft.world.effect;

public class MobEffect {
    /**
     * Category and colour are dropped here; Minecraft's MobEffect keeps both.
     */
    protected MobEffect(MobEffectCategory category, int color) {
    }
}
