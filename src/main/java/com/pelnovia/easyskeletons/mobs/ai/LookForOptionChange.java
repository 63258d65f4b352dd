/*
 * A goal added to a skeleton that never steers the mob itself. It only keeps the mob's attack
 * goals matched to the configured SKELETON_MODE. Nothing happens until init() is called. init
 * records the mob's existing melee and bow goals, plus a new EasyRangedBowAttackGoal for skeletons
 * and strays, and applies the current mode. It also subscribes to Forge server ticks, and update()
 * then runs every tick. Mode Off discards the mob. Any other change of mode removes goals from the
 * mob's selector and re-adds stored ones by type, keeping their original priority and instance.
 */
package com.pelnovia.easyskeletons.mobs.ai;

import com.pelnovia.easyskeletons.config.EasySkeletonsConfig;
import com.pelnovia.easyskeletons.ui.SkeletonOptions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RangedBowAttackGoal;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Stray;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.listener.EventListener;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;

public class LookForOptionChange extends Goal {
    private final AbstractSkeleton mob;
    /**
     * Keeps the original goal objects after they leave the selector so they can later be put back
     * unchanged.
     */
    private final ArrayList<StoredGoal> goals = new ArrayList<>();
    private boolean stray;
    private boolean skeleton;
    private boolean witherSkeleton;
    private boolean killed;
    private boolean initialized;
    /**
     * Handle returned by EVENT_BUS.register; null means this goal is not subscribed.
     */
    private Collection<EventListener> registeredListeners;
    /**
     * Starts as null, so the first update always applies whatever mode is configured.
     */
    private SkeletonOptions lastAppliedMode;

    public LookForOptionChange(AbstractSkeleton mob) {
        this.mob = mob;
    }

    public boolean canUse() {
        return this.mob.isAlive();
    }

    @Override
    public boolean canContinueToUse() {
        return this.mob.isAlive() && !this.mob.isRemoved();
    }

    public void init() {
        // Repeat calls are ignored, so goals are stored and listeners registered only once per
        // instance.
        if (this.initialized) return;
        this.initialized = true;
        this.registerForServerTicks();
        this.stray = this.mob instanceof Stray;
        this.skeleton = this.mob instanceof Skeleton;
        this.witherSkeleton = this.mob instanceof WitherSkeleton;

        // Collects goals before any mode removes them; a goal removed before this scan is never
        // stored.
        for (WrappedGoal wrappedGoal : this.mob.goalSelector.getAvailableGoals()) {
            Goal goal = wrappedGoal.getGoal();
            if (goal instanceof MeleeAttackGoal || goal instanceof RangedBowAttackGoal) {
                this.goals.add(new StoredGoal(wrappedGoal.getPriority(), goal));
            }
        }

        if (this.stray || this.skeleton) {
            // Added only to the stored list, not to the selector; it reaches the mob only when
            // Adjustable mode is applied.
            this.goals.add(new StoredGoal(4, new EasyRangedBowAttackGoal<>(this.mob, 1.0, 60, 5.0f)));
        }

        this.update();
    }

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent.Post event) {
        // Ignores ticks from any server other than the one hosting the mob's level.
        if (this.mob.level().getServer() != event.getServer()) return;
        // A dead or removed mob stops listening, so the event bus no longer holds this goal.
        if (this.mob.isRemoved() || !this.mob.isAlive()) {
            this.unregisterFromServerTicks();
            return;
        }
        this.update();
    }

    /**
     * Empty, so nothing happens on the client side.
     */
    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent.Post event) {
    }

    private void update() {
        this.checkForEnabled();
        // Once Off has discarded the mob, the listener is dropped so update is not called again.
        if (this.killed) {
            this.unregisterFromServerTicks();
            return;
        }

        // Goals are changed only on a mode transition, not every tick; for example, Vanilla
        // followed by Vanilla does nothing the second time.
        SkeletonOptions skeletonMode = EasySkeletonsConfig.SKELETON_MODE.get();
        if (skeletonMode != this.lastAppliedMode) {
            this.applyMode(skeletonMode);
            this.lastAppliedMode = skeletonMode;
        }
    }

    private void checkForEnabled() {
        // This check runs before the mode comparison, so switching to Off discards every mob whose
        // goal is listening on its next server tick.
        if (EasySkeletonsConfig.SKELETON_MODE.get() == SkeletonOptions.Off) {
            this.killed = true;
            this.mob.remove(Entity.RemovalReason.DISCARDED);
        }
    }

    private void applyMode(SkeletonOptions mode) {
        // Removes all three attack goal types; they stay in the stored list for a later mode.
        if (mode == SkeletonOptions.Harmless) {
            this.removeMatchingGoals(goal -> goal instanceof EasyRangedBowAttackGoal
                    || goal instanceof RangedBowAttackGoal
                    || goal instanceof MeleeAttackGoal);
            return;
        }

        // Skeletons and strays get their bow goal back, and wither skeletons get their melee goal
        // back.
        if (mode == SkeletonOptions.Vanilla) {
            this.removeMatchingGoals(goal -> goal instanceof EasyRangedBowAttackGoal);
            if (this.stray || this.skeleton) {
                this.addStoredGoals(RangedBowAttackGoal.class);
            } else if (this.witherSkeleton) {
                this.addStoredGoals(MeleeAttackGoal.class);
            }
            return;
        }

        // Wither skeletons get no attack goal in this mode, since none is added for them.
        if (mode == SkeletonOptions.Adjustable) {
            this.removeMatchingGoals(goal -> goal instanceof RangedBowAttackGoal || goal instanceof MeleeAttackGoal);
            if (this.stray || this.skeleton) {
                this.addStoredGoals(EasyRangedBowAttackGoal.class);
            }
        }
    }

    private void addStoredGoals(Class<? extends Goal> goalType) {
        for (StoredGoal storedGoal : this.goals) {
            // Identity comparison through hasGoal prevents adding the same instance twice when a
            // mode is reapplied.
            if (goalType.isInstance(storedGoal.goal) && !this.hasGoal(storedGoal.goal)) {
                this.mob.goalSelector.addGoal(storedGoal.priority, storedGoal.goal);
            }
        }
    }

    private void removeMatchingGoals(Predicate<Goal> matcher) {
        // Matches are gathered first and removed afterwards, so the goal set is not changed while
        // it is being iterated.
        ArrayList<Goal> goalsToRemove = new ArrayList<>();
        for (WrappedGoal wrappedGoal : this.mob.goalSelector.getAvailableGoals()) {
            Goal goal = wrappedGoal.getGoal();
            if (matcher.test(goal)) {
                goalsToRemove.add(goal);
            }
        }
        for (Goal goal : goalsToRemove) {
            this.mob.goalSelector.removeGoal(goal);
        }
    }

    private boolean hasGoal(Goal goal) {
        for (WrappedGoal wrappedGoal : this.mob.goalSelector.getAvailableGoals()) {
            if (wrappedGoal.getGoal() == goal) return true;
        }
        return false;
    }

    private void registerForServerTicks() {
        if (this.registeredListeners != null) return;
        this.registeredListeners = MinecraftForge.EVENT_BUS.register(this);
    }

    private void unregisterFromServerTicks() {
        if (this.registeredListeners == null) return;
        // Unregisters using the handle from register, then clears it so a second call returns
        // early.
        MinecraftForge.EVENT_BUS.unregister(this.registeredListeners);
        this.registeredListeners = null;
    }

    @Override
    public boolean requiresUpdateEveryTick() {
        return true;
    }

    @Override
    public void tick() {
    }

    /**
     * A goal paired with the priority it had, or was given, when stored.
     */
    private static final class StoredGoal {
        private final int priority;
        private final Goal goal;

        private StoredGoal(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }
}
