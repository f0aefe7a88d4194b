// Stand-in for Minecraft's Goal: one AI behaviour a GoalSelector starts, ticks and stops.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
    private final EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

    /** Whether the goal may start now. */
    public abstract boolean canUse();

    /** Whether a running goal keeps running; defaults to canUse. */
    public boolean canContinueToUse() {
        return canUse();
    }

    /** Whether a goal with a better (lower) priority may take over its flags. */
    public boolean isInterruptable() {
        return true;
    }

    public void start() {
    }

    public void stop() {
    }

    public boolean requiresUpdateEveryTick() {
        return false;
    }

    public void tick() {
    }

    public void setFlags(EnumSet<Flag> flagSet) {
        flags.clear();
        flags.addAll(flagSet);
    }

    public EnumSet<Flag> getFlags() {
        return flags;
    }

    protected int adjustedTickDelay(int ticks) {
        return requiresUpdateEveryTick() ? ticks : (ticks + 1) / 2;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }

    /** The control channels goals compete for. */
    public enum Flag {
        MOVE,
        LOOK,
        JUMP,
        TARGET
    }
}
