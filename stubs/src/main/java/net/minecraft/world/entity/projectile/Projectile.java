// Stand-in for Minecraft's Projectile: an owned entity, shot along a direction, finding what it crosses each tick.
package net.minecraft.world.entity.projectile;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    private UUID ownerUUID;
    private Entity cachedOwner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public void setOwner(Entity owner) {
        this.cachedOwner = owner;
        this.ownerUUID = owner == null ? null : owner.getUUID();
    }

    /** The owner, looked up by UUID in a server level when not cached; null when unknown. */
    public Entity getOwner() {
        if (cachedOwner != null && !cachedOwner.isRemoved()) return cachedOwner;
        if (ownerUUID != null && level() instanceof ServerLevel serverLevel) {
            cachedOwner = serverLevel.getEntity(ownerUUID);
            return cachedOwner;
        }
        return null;
    }

    /** Sets the motion to the normalised direction (spread by inaccuracy) times velocity, and faces it. */
    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 dir = new Vec3(x, y, z).normalize().add(
                random.nextGaussian() * 0.0075 * inaccuracy,
                random.nextGaussian() * 0.0075 * inaccuracy,
                random.nextGaussian() * 0.0075 * inaccuracy).scale(velocity);
        setDeltaMovement(dir);
        double horizontal = Math.sqrt(dir.x * dir.x + dir.z * dir.z);
        setYRot((float) (Math.atan2(dir.x, dir.z) * 180.0 / Math.PI));
        setXRot((float) (Math.atan2(dir.y, horizontal) * 180.0 / Math.PI));
        yRotO = getYRot();
        xRotO = getXRot();
    }

    /** Shoots along the shooter's look (pitch xRot, yaw yRot, roll offset zRot) and adds the shooter's motion. */
    public void shootFromRotation(Entity shooter, float xRot, float yRot, float zRot, float velocity, float inaccuracy) {
        float deg = (float) Math.PI / 180.0F;
        float x = -(float) Math.sin(yRot * deg) * (float) Math.cos(xRot * deg);
        float y = -(float) Math.sin((xRot + zRot) * deg);
        float z = (float) Math.cos(yRot * deg) * (float) Math.cos(xRot * deg);
        shoot(x, y, z, velocity, inaccuracy);
        Vec3 shooterMotion = shooter.getKnownMovement();
        setDeltaMovement(getDeltaMovement().add(shooterMotion.x, shooter.onGround() ? 0.0 : shooterMotion.y, shooterMotion.z));
    }

    /** Living, alive, not spectating and not the owner. */
    protected boolean canHitEntity(Entity target) {
        if (!(target instanceof LivingEntity) || !target.isAlive() || target.isSpectator()) return false;
        Entity owner = getOwner();
        return owner == null || target != owner;
    }

    /**
     * What the projectile crosses this tick, along position -> position + motion: the first collidable
     * block, or a hittable entity before it (the closest one), else a miss.
     */
    protected HitResult findHitOnMove() {
        Vec3 from = position();
        Vec3 motion = getDeltaMovement();
        Vec3 to = from.add(motion);
        HitResult blockHit = clipBlocks(from, to, state -> state.blocksMotion());
        if (blockHit.getType() != HitResult.Type.MISS) to = blockHit.getLocation();
        AABB sweep = getBoundingBox().expandTowards(motion).inflate(1.0);
        Entity best = null;
        Vec3 bestPoint = null;
        double bestDist = Double.MAX_VALUE;
        for (Entity e : level().getEntities(this, sweep)) {
            if (!canHitEntity(e)) continue;
            AABB box = e.getBoundingBox().inflate(0.3);
            Vec3 point = clipBox(box, from, to);
            if (point != null) {
                double d = from.distanceToSqr(point);
                if (d < bestDist) {
                    bestDist = d;
                    best = e;
                    bestPoint = point;
                }
            }
        }
        if (best != null) return new EntityHitResult(best, bestPoint);
        return blockHit;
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
            } else {
                double t1 = (mn[a] - o[a]) / d[a];
                double t2 = (mx[a] - o[a]) / d[a];
                tMin = Math.max(tMin, Math.min(t1, t2));
                tMax = Math.min(tMax, Math.max(t1, t2));
                if (tMin > tMax) return null;
            }
        }
        return new Vec3(o[0] + d[0] * tMin, o[1] + d[1] * tMin, o[2] + d[2] * tMin);
    }

    /** Dispatches to onHitEntity / onHitBlock. */
    protected void onHit(HitResult result) {
        if (result.getType() == HitResult.Type.ENTITY) {
            onHitEntity((EntityHitResult) result);
        } else if (result.getType() == HitResult.Type.BLOCK) {
            onHitBlock((BlockHitResult) result);
        }
    }

    protected void onHitEntity(EntityHitResult result) {
    }

    protected void onHitBlock(BlockHitResult result) {
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        if (ownerUUID != null) {
            tag.putLong("OwnerMost", ownerUUID.getMostSignificantBits());
            tag.putLong("OwnerLeast", ownerUUID.getLeastSignificantBits());
        }
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        if (tag.contains("OwnerMost")) {
            ownerUUID = new UUID(tag.getLong("OwnerMost"), tag.getLong("OwnerLeast"));
            cachedOwner = null;
        }
    }
}
