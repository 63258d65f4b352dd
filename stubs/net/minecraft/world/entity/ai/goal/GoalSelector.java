// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
    private Set<WrappedGoal> availableGoals = new LinkedHashSet<>();

    public void addGoal(int priority, Goal goal) { availableGoals.add(new WrappedGoal(priority, goal)); }
    public Set<WrappedGoal> getAvailableGoals() { return availableGoals; }

    public void removeGoal(Goal goal) {
        availableGoals.removeIf(wrapped -> {
            if (wrapped.getGoal() != goal) return false;
            if (wrapped.isRunning()) wrapped.stop();
            return true;
        });
    }

    /**
     * Priority and control flags are ignored, so every usable goal runs; Minecraft lets
     * higher-priority goals take over.
     */
    public void tick() {
        for (WrappedGoal wrapped : List.copyOf(availableGoals)) {
            if (!availableGoals.contains(wrapped)) continue;
            if (wrapped.isRunning() && !wrapped.getGoal().canContinueToUse()) wrapped.stop();
            else if (!wrapped.isRunning() && wrapped.getGoal().canUse()) wrapped.start();
            if (wrapped.isRunning()) wrapped.getGoal().tick();
        }
    }
}
