// Stand-in for Minecraft.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.goal.RangedBowAttackGoal;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractSkeleton extends Mob {
    protected AbstractSkeleton(EntityType<?> type, Level level) { super(type, level); }

    @Override
    protected void registerGoals() { goalSelector.addGoal(4, new RangedBowAttackGoal<>(this, 1.0, 20, 15.0f)); }

    public void performRangedAttack(LivingEntity target, float power) {
        Arrow arrow = new Arrow(EntityType.ARROW, level());
        arrow.setOwner(this);
        arrow.setPos(getEyePosition());
        arrow.setBaseDamage(2.0 * power);
        Vec3 direction = target.getEyePosition().subtract(getEyePosition());
        // Aims eye to eye with no arc allowance or spread, unlike Minecraft.
        arrow.shoot(direction.x, direction.y, direction.z, 1.6f, 0);
        level().addFreshEntity(arrow);
    }
}
