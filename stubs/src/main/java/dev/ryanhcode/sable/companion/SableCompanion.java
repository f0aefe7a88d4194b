// Stand-in for Sable's companion API without Sable installed: no sub-levels.
package dev.ryanhcode.sable.companion;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public final class SableCompanion {
    public static final SableCompanion INSTANCE = new SableCompanion();

    public SubLevelAccess getContaining(Level level, BlockPos pos) {
        return null;
    }

    public Vec3 projectOutOfSubLevel(Level level, Vec3 pos) {
        return pos;
    }

    public double distanceSquaredWithSubLevels(Level level, Vec3 a, Vec3 b) {
        return a.distanceToSqr(b);
    }
}
