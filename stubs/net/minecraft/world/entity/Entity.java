// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    public enum RemovalReason { DISCARDED }
    private static int lastId;
    private int id = ++lastId;
    private EntityType<?> type;
    private Level level;
    private Vec3 position = Vec3.ZERO, deltaMovement = Vec3.ZERO;
    private RemovalReason removalReason;
    private boolean noGravity;

    protected Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }
    protected void defineSynchedData(SynchedEntityData.Builder builder) {}
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public Vec3 position() { return position; }
    public void setPos(Vec3 position) { this.position = position; }
    public void setDeltaMovement(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }
    /**
     * The pose is ignored here; Minecraft sizes some entities by pose.
     */
    public EntityDimensions getDimensions(Pose pose) { return type.getDimensions(); }
    public Vec3 getEyePosition() { return position.add(0, getDimensions(Pose.STANDING).height() * 0.85, 0); }
    public double distanceToSqr(Entity other) { return position.distanceToSqr(other.position); }
    public void setNoGravity(boolean noGravity) { this.noGravity = noGravity; }
    public boolean isNoGravity() { return noGravity; }
    public boolean isAlive() { return !isRemoved(); }
    public boolean isRemoved() { return removalReason != null; }
    public void remove(RemovalReason reason) { removalReason = reason; level.removeEntity(this); }
    public void discard() { remove(RemovalReason.DISCARDED); }
    /**
     * Adds velocity with no gravity or collision; Minecraft's base Entity tick does not move the
     * entity.
     */
    public void tick() { position = position.add(deltaMovement); }
}
