// Stand-in for Minecraft's ThrowableProjectile: flies with drag 0.99 and gravity 0.03, hitting what it crosses.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) {
        super(type, level);
    }

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, double x, double y, double z, Level level) {
        this(type, level);
        setPos(x, y, z);
        setOldPosAndRot();
    }

    /** Starts just below the shooter's eyes, owned by the shooter. */
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity shooter, Level level) {
        this(type, shooter.getX(), shooter.getEyeY() - 0.1, shooter.getZ(), level);
        setOwner(shooter);
    }

    @Override
    protected double getDefaultGravity() {
        return 0.03;
    }

    /** Hit check along this tick's motion (onHit on a hit), then move, drag (0.8 in water) and gravity. */
    @Override
    public void tick() {
        baseTick();
        HitResult hit = findHitOnMove();
        if (hit.getType() != HitResult.Type.MISS) {
            onHit(hit);
            if (isRemoved()) return;
        }
        Vec3 m = getDeltaMovement();
        setPos(getX() + m.x, getY() + m.y, getZ() + m.z);
        double drag = isInWater() ? 0.8 : 0.99;
        setDeltaMovement(m.scale(drag));
        applyGravity();
    }
}
