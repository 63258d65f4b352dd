// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.*;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    private Mob mob;
    private Entity target;
    private double speedModifier;

    public PathNavigation(Mob mob) { this.mob = mob; }
    public boolean moveTo(Entity target, double speedModifier) { this.target = target; this.speedModifier = speedModifier; return true; }
    public void stop() { target = null; }

    public void tick() {
        if (target == null) return;
        Vec3 offset = target.position().subtract(mob.position());
        Vec3 flat = new Vec3(offset.x, 0, offset.z);
        // A straight horizontal step of at most 0.25 × speed, with no pathfinding.
        mob.setPos(mob.position().add(flat.normalize().scale(Math.min(0.25 * speedModifier, flat.length()))));
    }
}
