// Stand-in for Minecraft: the vanilla bow attack is not rebuilt.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class RangedBowAttackGoal<T extends Mob> extends Goal {
    private T mob;

    public RangedBowAttackGoal(T mob, double speedModifier, int attackIntervalMin, float attackRadius) { this.mob = mob; }
    @Override public boolean canUse() { return mob.getTarget() != null; }
}
