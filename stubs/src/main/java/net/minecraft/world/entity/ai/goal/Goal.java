// Stand-in for Minecraft's Goal: one AI behaviour a GoalSelector ticks while it can be used.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
    public abstract boolean canUse();

    public void tick() {
    }

    /** Flags only matter when goals compete for them; none do here. */
    public void setFlags(EnumSet<Flag> flagSet) {
    }

    /**
     * Vanilla also has MOVE, LOOK and JUMP.
     */
    public enum Flag {
        TARGET
    }
}
