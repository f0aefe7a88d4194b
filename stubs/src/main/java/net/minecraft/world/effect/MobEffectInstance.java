// Stand-in for Minecraft's MobEffectInstance: an effect with duration and amplifier on one entity.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance {
    private final Holder<MobEffect> effect;
    private int duration;
    private int amplifier;
    private boolean visible = true;
    private boolean showIcon = true;

    public MobEffectInstance(Holder<MobEffect> effect, int duration) {
        this(effect, duration, 0);
    }

    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    /** ambient, visible and showIcon only change how the effect is shown. */
    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this(effect, duration, amplifier, ambient, visible, visible);
    }

    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this(effect, duration, amplifier);
        this.visible = visible;
        this.showIcon = showIcon;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean showIcon() {
        return showIcon;
    }

    public Holder<MobEffect> getEffect() {
        return effect;
    }

    public int getDuration() {
        return duration;
    }

    public int getAmplifier() {
        return amplifier;
    }

    /** Merges a new instance: a higher amplifier wins; at the same amplifier the longer duration. */
    public boolean update(MobEffectInstance other) {
        // A stronger but shorter instance simply replaces this one; Minecraft keeps the old one
        // hidden underneath.
        if (other.amplifier > amplifier || other.amplifier == amplifier && other.duration > duration) {
            amplifier = other.amplifier;
            duration = other.duration;
            return true;
        }
        return false;
    }

    /** One entity tick: regeneration heals 1 every 50 >> amplifier ticks; then the duration counts down. */
    public boolean tick(LivingEntity entity) {
        int interval = 50 >> amplifier;
        if (effect.value() == MobEffects.REGENERATION.value() && (interval <= 0 || duration % interval == 0)) {
            entity.heal(1.0F);
        }
        // Duration -1 ends at once here; Minecraft treats it as infinite.
        return --duration > 0;
    }
}
