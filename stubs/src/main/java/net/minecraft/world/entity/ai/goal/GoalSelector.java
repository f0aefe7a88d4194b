// Stand-in for Minecraft's GoalSelector: ticks a mob's usable goals in priority order.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class GoalSelector {
    private final List<Map.Entry<Integer, Goal>> goals = new ArrayList<>();

    /** Lower numbers first; equal numbers keep insertion order. */
    public void addGoal(int priority, Goal goal) {
        goals.add(Map.entry(priority, goal));
        goals.sort(Comparator.comparing(Map.Entry::getKey));
    }

    public void tick() {
        for (Map.Entry<Integer, Goal> entry : goals) {
            // Every usable goal ticks; unlike vanilla, there is no start, stop or flag locking.
            if (entry.getValue().canUse()) entry.getValue().tick();
        }
    }
}
