// Stand-in for Minecraft.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class AbstractArrow extends Projectile {
    public enum Pickup { DISALLOWED, ALLOWED }
    /**
     * Defaults to ALLOWED here; Minecraft's arrows default to DISALLOWED.
     */
    public Pickup pickup = Pickup.ALLOWED;
    private double baseDamage = 2.0;

    protected AbstractArrow(EntityType<?> type, Level level) { super(type, level); }
    public void setBaseDamage(double baseDamage) { this.baseDamage = baseDamage; }
    public double getBaseDamage() { return baseDamage; }
}
