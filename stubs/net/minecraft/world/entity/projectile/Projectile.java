// Stand-in for Minecraft.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    private int ownerId;

    protected Projectile(EntityType<?> type, Level level) { super(type, level); }
    public void setOwner(Entity owner) { ownerId = owner == null ? 0 : owner.getId(); }
    public Entity getOwner() { return level().getEntity(ownerId); }
    /**
     * Inaccuracy is ignored; Minecraft randomly spreads the direction by it.
     */
    public void shoot(double x, double y, double z, float velocity, float inaccuracy) { setDeltaMovement(new Vec3(x, y, z).normalize().scale(velocity)); }
}
