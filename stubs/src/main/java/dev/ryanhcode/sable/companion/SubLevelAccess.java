// Stand-in for Sable's SubLevelAccess: a moving sub-level's name and pose.
package dev.ryanhcode.sable.companion;

import dev.ryanhcode.sable.companion.math.Pose3dc;

public interface SubLevelAccess {
    /** The sub-level's dimension id as text. */
    String getName();

    /** The sub-level's pose in its parent level. */
    Pose3dc logicalPose();
}
