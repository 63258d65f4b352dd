// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    public final GoalSelector goalSelector = new GoalSelector();
    private PathNavigation navigation = new PathNavigation(this);
    private LivingEntity target;

    protected Mob(EntityType<?> type, Level level) { super(type, level); registerGoals(); }
    protected void registerGoals() {}
    public LivingEntity getTarget() { return target; }
    public PathNavigation getNavigation() { return navigation; }

    @Override
    public void tick() {
        super.tick();
        if (level().isClientSide()) return;
        // Retargets the nearest player within 16 blocks each tick; Minecraft sets targets through
        // target goals.
        target = level().getNearestPlayer(this, 16);
        goalSelector.tick();
        navigation.tick();
    }
}
