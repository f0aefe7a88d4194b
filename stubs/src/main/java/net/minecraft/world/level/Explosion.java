// Stand-in for Minecraft's Explosion: hurts and pushes entities near the centre; breaks no block.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Explosion {
    private final Level level;
    private final Entity source;
    private final Vec3 center;
    private final float radius;

    public Explosion(Level level, Entity source, double x, double y, double z, float radius) {
        this.level = level;
        this.source = source;
        this.center = new Vec3(x, y, z);
        this.radius = radius;
    }

    // At distance d, impact = 1 - d / radius: damage (impact^2 + impact) / 2 * 7 * radius + 1, pushed away by impact.
    public void explode() {
        AABB box = new AABB(center.x - radius, center.y - radius, center.z - radius,
                center.x + radius, center.y + radius, center.z + radius);
        for (Entity entity : level.getEntities(source, box)) {
            // Vanilla scales by twice the radius and by how much of the entity the blast can see;
            // here the radius is used and cover is ignored.
            double impact = 1.0 - Math.sqrt(entity.position().subtract(center).lengthSqr()) / radius;
            if (impact < 0) continue;
            if (entity instanceof LivingEntity living) {
                float damage = (float) ((impact * impact + impact) / 2.0 * 7.0 * radius + 1.0);
                living.hurt(level.damageSources().explosion(source, source), damage);
            }
            Vec3 away = new Vec3(entity.getX(), entity.getEyeY(), entity.getZ()).subtract(center);
            if (away.lengthSqr() > 1.0E-8) {
                entity.setDeltaMovement(entity.getDeltaMovement().add(away.normalize().scale(impact)));
            }
        }
    }
}
