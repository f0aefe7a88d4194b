// Stand-in for Sable's read-only pose of a sub-level.
package dev.ryanhcode.sable.companion.math;

import net.minecraft.world.phys.Vec3;

public interface Pose3dc {
    Vec3 transformPositionInverse(Vec3 worldPos);
}
