/*
 * The goal's only state is the countdown attackTime. It changes only while the mob is in range,
 * and stop clears it, so a new engagement fires on its first in-range tick. canUse, which Goal's
 * default canContinueToUse also applies, keeps the goal running only while the mob's target is
 * alive. The config percentage is read again at each shot, so a change takes effect without
 * rebuilding the goal.
 */
package com.pelnovia.easyskeletons.mobs.ai;

import com.pelnovia.easyskeletons.config.EasySkeletonsConfig;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.AbstractSkeleton;

/**
 * Bow attack at power PERCENTAGE / 100. Beyond the attack radius the mob walks toward its target;
 * within it, it stops and shoots once every attack interval.
 */
public class EasyRangedBowAttackGoal<T extends AbstractSkeleton> extends Goal {
    private final T mob;
    private final double speedModifier;
    private final int attackInterval;
    /**
     * Kept squared so that tick can compare it directly with distanceToSqr; a radius of 5 is
     * stored as 25.
     */
    private final float attackRadiusSqr;
    private int attackTime;

    public EasyRangedBowAttackGoal(T mob, double speedModifier, int attackInterval, float attackRadius) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.attackInterval = attackInterval;
        this.attackRadiusSqr = attackRadius * attackRadius;
    }

    @Override
    public boolean canUse() {
        LivingEntity target = this.mob.getTarget();
        return target != null && target.isAlive();
    }

    @Override
    public void stop() {
        this.mob.getNavigation().stop();
        this.attackTime = 0;
    }

    @Override
    public void tick() {
        LivingEntity target = this.mob.getTarget();
        // tick assumes a live, non-null target, which canUse is rechecked for before every tick.
        if (this.mob.distanceToSqr(target) > this.attackRadiusSqr) {
            this.mob.getNavigation().moveTo(target, this.speedModifier);
            return;
        }
        this.mob.getNavigation().stop();
        // The countdown only moves while the mob is in range. Walking out and back in resumes the
        // count instead of restarting it. With an interval of 20, shots fall 20 in-range ticks
        // apart.
        if (--this.attackTime <= 0) {
            // The division is done in float, so a setting of 150 gives power 1.5 and 75 gives
            // 0.75.
            this.mob.performRangedAttack(target, EasySkeletonsConfig.PERCENTAGE.get() / 100.0f);
            this.attackTime = this.attackInterval;
        }
    }
}
