// Stand-in for Sable's companion API as it behaves without Sable installed: no sub-levels exist.
package dev.ryanhcode.sable.companion;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public final class SableCompanion {
    public static final SableCompanion INSTANCE = new SableCompanion();

    private SableCompanion() {
    }

    /** The sub-level holding the position; none without Sable, so always null. */
    public SubLevelAccess getContaining(Level level, BlockPos pos) {
        return null;
    }

    /** Maps a sub-level position to world space; without sub-levels it is already there. */
    public Vec3 projectOutOfSubLevel(Level level, Vec3 pos) {
        return pos;
    }

    /** Squared distance with sub-level positions resolved: the plain squared distance here. */
    public double distanceSquaredWithSubLevels(Level level, Vec3 a, Vec3 b) {
        double dx = a.x - b.x;
        double dy = a.y - b.y;
        double dz = a.z - b.z;
        return dx * dx + dy * dy + dz * dz;
    }
}
