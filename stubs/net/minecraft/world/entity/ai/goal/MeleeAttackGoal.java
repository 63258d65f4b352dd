// Stand-in for Minecraft: the vanilla melee attack is not rebuilt.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class MeleeAttackGoal extends Goal {
    private Mob mob;

    public MeleeAttackGoal(Mob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) { this.mob = mob; }
    @Override public boolean canUse() { return mob.getTarget() != null; }
}
