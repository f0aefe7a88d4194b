// Stand-in for Minecraft's Explosion: hurts and pushes entities near the centre and, unless told not
// to, breaks the blocks in reach whose blast resistance it overcomes.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Explosion {
    private final Level level;
    private final Entity source;
    private final double x;
    private final double y;
    private final double z;
    private final float radius;
    private final boolean breaksBlocks;

    public Explosion(Level level, Entity source, double x, double y, double z, float radius, boolean breaksBlocks) {
        this.level = level;
        this.source = source;
        this.x = x;
        this.y = y;
        this.z = z;
        this.radius = radius;
        this.breaksBlocks = breaksBlocks;
    }

    public Vec3 center() {
        return new Vec3(x, y, z);
    }

    public float radius() {
        return radius;
    }

    public Entity getDirectSourceEntity() {
        return source;
    }

    /**
     * Reach is the radius. For an entity at distance d from the centre, impact = 1 - d / radius;
     * living entities take (impact^2 + impact) / 2 * 7 * radius + 1 explosion damage, and every entity
     * is pushed away from the centre (towards its eyes) by impact. Blocks (when breaking) go when
     * (radius - d) > (resistance + 0.3) * 0.3.
     */
    public void explode() {
        if (radius <= 0) {
            return;
        }
        AABB box = new AABB(x - radius, y - radius, z - radius, x + radius, y + radius, z + radius);
        for (Entity entity : level.getEntities(source, box)) {
            double dist = Math.sqrt(distSqr(entity.getX(), entity.getY(), entity.getZ()));
            if (dist > radius) continue;
            double impact = 1.0 - dist / radius;
            if (entity instanceof LivingEntity living) {
                float damage = (float) ((impact * impact + impact) / 2.0 * 7.0 * radius + 1.0);
                living.hurt(level.damageSources().explosion(source, source), damage);
            }
            Vec3 away = new Vec3(entity.getX() - x, entity.getEyeY() - y, entity.getZ() - z);
            if (away.lengthSqr() > 1.0E-8) {
                entity.setDeltaMovement(entity.getDeltaMovement().add(away.normalize().scale(impact)));
            }
        }
        if (breaksBlocks) {
            int r = (int) Math.ceil(radius);
            BlockPos centre = BlockPos.containing(x, y, z);
            for (int dx = -r; dx <= r; dx++) {
                for (int dy = -r; dy <= r; dy++) {
                    for (int dz = -r; dz <= r; dz++) {
                        BlockPos pos = centre.offset(dx, dy, dz);
                        BlockState state = level.getBlockState(pos);
                        if (state.isAir()) continue;
                        double d = Math.sqrt(distSqr(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5));
                        if (radius - d > (state.getBlock().getExplosionResistance() + 0.3F) * 0.3F) {
                            level.destroyBlock(pos, false);
                        }
                    }
                }
            }
        }
    }

    private double distSqr(double px, double py, double pz) {
        double dx = px - x;
        double dy = py - y;
        double dz = pz - z;
        return dx * dx + dy * dy + dz * dz;
    }
}
