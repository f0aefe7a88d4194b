// Stand-in for Minecraft's Mob: a living entity whose target selector runs in its server AI, and a target.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    public final GoalSelector targetSelector = new GoalSelector();
    private LivingEntity target;

    /** registerGoals runs once here, on the server side. */
    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (!level.isClientSide) registerGoals();
    }

    protected void registerGoals() {
    }

    public static AttributeSupplier.Builder createMobAttributes() {
        return LivingEntity.createLivingAttributes();
    }

    public LivingEntity getTarget() {
        return target;
    }

    public void setTarget(LivingEntity target) {
        this.target = target;
    }

    /** A dead or removed target is dropped before the goals run. */
    @Override
    protected void serverAiStep() {
        if (target != null && !target.isAlive()) target = null;
        // Only the target selector runs in this stub; Minecraft also ticks goalSelector,
        // navigation and controls.
        targetSelector.tick();
    }
}
