// Stand-in for Minecraft's GoalSelector: runs a mob's goals by priority, each flag held by one goal at a time.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

public class GoalSelector {
    private final List<WrappedGoal> availableGoals = new ArrayList<>();
    private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);
    private final EnumSet<Goal.Flag> disabledFlags = EnumSet.noneOf(Goal.Flag.class);

    /** Lower priority numbers win; goals with equal numbers keep insertion order. */
    public void addGoal(int priority, Goal goal) {
        availableGoals.add(new WrappedGoal(priority, goal));
        availableGoals.sort((a, b) -> Integer.compare(a.priority, b.priority));
    }

    public void removeGoal(Goal goal) {
        for (WrappedGoal w : availableGoals) {
            if (w.goal == goal && w.running) stopGoal(w);
        }
        availableGoals.removeIf(w -> w.goal == goal);
    }

    public void removeAllGoals(java.util.function.Predicate<Goal> filter) {
        for (WrappedGoal w : new ArrayList<>(availableGoals)) {
            if (filter.test(w.goal)) removeGoal(w.goal);
        }
    }

    /**
     * Stops running goals that can no longer continue or whose flag is disabled, starts goals that can be
     * used and whose flags are free (or held by an interruptible goal of worse priority), then ticks the
     * running goals.
     */
    public void tick() {
        for (WrappedGoal w : availableGoals) {
            if (w.running && (!w.goal.canContinueToUse() || hasDisabledFlag(w))) stopGoal(w);
        }
        lockedFlags.entrySet().removeIf(e -> !e.getValue().running);
        for (WrappedGoal w : availableGoals) {
            if (!w.running && !hasDisabledFlag(w) && flagsAvailable(w) && w.goal.canUse()) {
                for (Goal.Flag flag : w.goal.getFlags()) {
                    WrappedGoal holder = lockedFlags.get(flag);
                    if (holder != null && holder != w) stopGoal(holder);
                    lockedFlags.put(flag, w);
                }
                w.running = true;
                w.goal.start();
            }
        }
        for (WrappedGoal w : availableGoals) {
            if (w.running) w.goal.tick();
        }
    }

    private void stopGoal(WrappedGoal w) {
        w.running = false;
        w.goal.stop();
        lockedFlags.values().removeIf(holder -> holder == w);
    }

    private boolean hasDisabledFlag(WrappedGoal w) {
        for (Goal.Flag flag : w.goal.getFlags()) {
            if (disabledFlags.contains(flag)) return true;
        }
        return false;
    }

    private boolean flagsAvailable(WrappedGoal w) {
        for (Goal.Flag flag : w.goal.getFlags()) {
            WrappedGoal holder = lockedFlags.get(flag);
            if (holder != null && !(holder.goal.isInterruptable() && w.priority < holder.priority)) return false;
        }
        return true;
    }

    /** The goals currently running. */
    public List<Goal> getRunningGoals() {
        List<Goal> running = new ArrayList<>();
        for (WrappedGoal w : availableGoals) {
            if (w.running) running.add(w.goal);
        }
        return running;
    }

    public List<Goal> getAvailableGoals() {
        List<Goal> goals = new ArrayList<>();
        for (WrappedGoal w : availableGoals) goals.add(w.goal);
        return goals;
    }

    public void disableControlFlag(Goal.Flag flag) {
        disabledFlags.add(flag);
    }

    public void enableControlFlag(Goal.Flag flag) {
        disabledFlags.remove(flag);
    }

    private static final class WrappedGoal {
        final int priority;
        final Goal goal;
        boolean running;

        WrappedGoal(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }
}
