// Stand-in for Minecraft's Projectile: an owned entity, shot along a direction, hitting what it crosses each tick.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public void setOwner(Entity owner) {
        this.owner = owner;
    }

    public Entity getOwner() {
        return owner;
    }

    /** Along the shooter's look (pitch xRot, yaw yRot, roll offset zRot) at velocity, no spread, plus the shooter's motion. */
    public void shootFromRotation(Entity shooter, float xRot, float yRot, float zRot, float velocity, float inaccuracy) {
        double x = -Math.sin(Math.toRadians(yRot)) * Math.cos(Math.toRadians(xRot));
        double y = -Math.sin(Math.toRadians(xRot + zRot));
        double z = Math.cos(Math.toRadians(yRot)) * Math.cos(Math.toRadians(xRot));
        Vec3 m = shooter.getDeltaMovement();
        // The inaccuracy is ignored; vanilla adds a random spread scaled by it.
        setDeltaMovement(new Vec3(x, y, z).normalize().scale(velocity).add(m.x, shooter.onGround() ? 0.0 : m.y, m.z));
    }

    /** A hit along this tick's motion ends the tick in onHit; else move, drag 0.99 and gravity. */
    @Override
    public void tick() {
        baseTick();
        HitResult hit = findHitOnMove();
        if (hit.getType() != HitResult.Type.MISS) {
            onHit(hit);
            return;
        }
        Vec3 m = getDeltaMovement();
        setPos(getX() + m.x, getY() + m.y, getZ() + m.z);
        // Always 0.99; vanilla arrows and thrown items slow more in water.
        setDeltaMovement(m.scale(0.99).add(0.0, -getDefaultGravity(), 0.0));
    }

    /** The first block that blocks motion on position -> position + motion, or the closest living non-owner before it. */
    protected HitResult findHitOnMove() {
        Vec3 from = position();
        Vec3 to = from.add(getDeltaMovement());
        HitResult hit = clipBlocks(from, to, BlockState::blocksMotion);
        if (hit.getType() != HitResult.Type.MISS) to = hit.getLocation();
        double best = Double.MAX_VALUE;
        for (Entity e : level().getEntities(this, getBoundingBox().expandTowards(getDeltaMovement()).inflate(1.0))) {
            // The owner is never hit here; vanilla can hit it once the projectile has left it.
            if (!(e instanceof LivingEntity) || !e.isAlive() || e.isSpectator() || e == owner) continue;
            Vec3 point = clipBox(e.getBoundingBox().inflate(0.3), from, to);
            if (point != null && from.distanceToSqr(point) < best) {
                best = from.distanceToSqr(point);
                hit = new EntityHitResult(e, point);
            }
        }
        return hit;
    }

    /** Where the segment from -> to first enters the box (from itself when inside), or null. */
    private static Vec3 clipBox(AABB box, Vec3 from, Vec3 to) {
        double[] o = {from.x, from.y, from.z};
        double[] d = {to.x - from.x, to.y - from.y, to.z - from.z};
        double[] mn = {box.minX, box.minY, box.minZ};
        double[] mx = {box.maxX, box.maxY, box.maxZ};
        double tMin = 0.0;
        double tMax = 1.0;
        for (int a = 0; a < 3; a++) {
            if (Math.abs(d[a]) < 1.0E-12) {
                if (o[a] < mn[a] || o[a] > mx[a]) return null;
                continue;
            }
            double t1 = (mn[a] - o[a]) / d[a];
            double t2 = (mx[a] - o[a]) / d[a];
            tMin = Math.max(tMin, Math.min(t1, t2));
            tMax = Math.min(tMax, Math.max(t1, t2));
            if (tMin > tMax) return null;
        }
        return from.add((to.x - from.x) * tMin, (to.y - from.y) * tMin, (to.z - from.z) * tMin);
    }

    protected void onHit(HitResult result) {
        if (result instanceof EntityHitResult entityHit) onHitEntity(entityHit);
        else if (result instanceof BlockHitResult blockHit) onHitBlock(blockHit);
    }

    protected void onHitEntity(EntityHitResult result) {
    }

    protected void onHitBlock(BlockHitResult result) {
    }
}
