// Stand-in for Sable's read-only pose: transforms between a sub-level's local space and world space.
package dev.ryanhcode.sable.companion.math;

import net.minecraft.world.phys.Vec3;

public interface Pose3dc {
    /** World position to the sub-level's local position. */
    Vec3 transformPositionInverse(Vec3 worldPos);
}
