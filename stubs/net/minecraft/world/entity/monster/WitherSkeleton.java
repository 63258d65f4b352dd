// Stand-in for Minecraft.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.level.Level;

public class WitherSkeleton extends AbstractSkeleton {
    public WitherSkeleton(EntityType<?> type, Level level) { super(type, level); }

    @Override
    protected void registerGoals() { goalSelector.addGoal(4, new MeleeAttackGoal(this, 1.0, false)); }
}
