// Stand-in for Sable's SubLevelAccess: a sub-level's name and pose.
package dev.ryanhcode.sable.companion;

import dev.ryanhcode.sable.companion.math.Pose3dc;

public interface SubLevelAccess {
    String getName();

    Pose3dc logicalPose();
}
