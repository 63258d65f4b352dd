/*
 * A tiny, gravity-free projectile that plays a GeckoLib "shoot" animation and then, on the server,
 * acts as a turret firing vanilla arrows at random living entities near a fixed origin. On the
 * client, the first tick after bone is set copies the bone's world position into offset and sends
 * it in a ShootArrowPacket; server-side aiming and spawning use offset as the origin. tick counts
 * animationIndex up to 120, or until the controller reports its animation finished, and then sets
 * done and canShoot. While canShoot holds, each server tick picks a target, fires at most one
 * arrow and advances the wait and life timers. stopShooting triggers "shoot_done" and restarts the
 * counter, and the entity discards itself 120 ticks later.
 */
package com.pelnovia.easyskeletons.entity.custom;

import com.pelnovia.easyskeletons.config.EasySkeletonsConfig;
import com.pelnovia.easyskeletons.network.PacketHandler;
import com.pelnovia.easyskeletons.network.ShootArrowPacket;

import java.util.List;
import java.util.Random;

import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3d;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.manager.AnimatableManager;
import software.bernie.geckolib.animatable.processing.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.util.GeckoLibUtil;

public class AnimatedArrowEntity extends Projectile implements GeoEntity {
    /**
     * Per-instance GeckoLib animation state, returned by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private AnimationController<AnimatedArrowEntity> animationController;

    /**
     * Public so the renderer side can assign it; until it is non-null the client never reads or
     * sends the origin.
     */
    public GeoBone bone;
    /**
     * Server ticks of shooting left; tickTimer lowers it once per tick while canShoot holds, so
     * shooting lasts at most 1200 ticks.
     */
    private int life = 1200;


    public AnimatedArrowEntity(EntityType<? extends Projectile> entityType, Level level) {
        super(entityType, level);
        this.setNoGravity(true);
    }

    public AnimatedArrowEntity(EntityType<? extends Projectile> entityType, Level level, Player shooter) {
        this(entityType, level);
        this.setOwner(shooter);
    }

    @Override
    public EntityDimensions getDimensions(Pose pose) {
        // A 0.01 by 0.01 box keeps the entity from colliding with or blocking anything noticeable.
        return EntityDimensions.fixed(0.01f, 0.01f);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The state handler always returns STOP, so the animations play only when triggered by
        // name through triggerAnim.
        animationController = new AnimationController<AnimatedArrowEntity>("controller", state -> PlayState.STOP)
                .triggerableAnim("shoot", RawAnimation.begin().thenPlayAndHold("shoot"))
                .triggerableAnim("shoot_done", RawAnimation.begin().thenPlayAndHold("shoot_done"));
        controllers.add(animationController);
    }

    public boolean isAnimationDone() {
        // The 120-tick count is a fallback so done is reached even when the controller never
        // reports a finished animation, for example when it was never registered.
        return animationIndex >= 120 || (animationController != null && animationController.hasAnimationFinished());
    }

    private boolean shot = false;
    private boolean done = false;

    private boolean found = false;
    private boolean canShoot = false;
    private boolean stopping = false;

    /**
     * The previous target; a change of target resets the idle timer, while hitting the same target
     * again lets it keep counting.
     */
    private LivingEntity lastTarget = null;
    private LivingEntity target = null;

    /**
     * Shooting origin in world coordinates; it stays at Vec3.ZERO until a value is assigned.
     */
    public Vec3 offset = Vec3.ZERO;
    private boolean offsetUpdated = false;

    /**
     * Ticks since the current animation began; it counts to 120 for the shoot phase and again
     * after stopShooting resets it to zero.
     */
    private int animationIndex = 0;

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    public void tick() {
        // Client-side: update offset once from bone position and send packet to server
        if (!offsetUpdated && level().isClientSide() && bone != null) {
            // The bone's world position is used as the muzzle point, so arrows leave where the
            // model is drawn.
            Vector3d bonePos = bone.getWorldPosition();
            offset = new Vec3(bonePos.x, bonePos.y, bonePos.z);
            PacketHandler.sendToServer(new ShootArrowPacket(this.getId(), offset.x, offset.y, offset.z));
            offsetUpdated = true;
        }

        // While stopping, counting resumes even though done is already set; reaching 120 then
        // removes the entity.
        if (!done || stopping) {
            if (animationIndex < 120) {
                animationIndex += 1;
            } else {
                if (stopping) {
                    this.destroy();
                }
            }
        }

        // Fires once, at the end of the shoot animation, opening the shooting phase.
        if (this.isAnimationDone() && !done) {
            done = true;
            canShoot = true;
        }

        if (done && !level().isClientSide()) {
            if (canShoot) {
                // A fresh random pick every tick, so with several entities in range the turret may
                // switch targets from one tick to the next.
                target = findRandomTarget(level(), offset, EasySkeletonsConfig.SKELETON_HEAD_TURRET_RADIUS.get());
                found = target != null;

                // A new target resets the wait time. Finding nothing, or the same target again,
                // adds one tick, so 100 such ticks in a row end shooting even while hitting one
                // entity.
                if (found && lastTarget != target) {
                    lastTarget = target;
                    tickTimer(false);
                } else {
                    tickTimer(true);
                }

                if (found) {
                    // Unit vector from the origin to the target's eyes; for example an origin at
                    // (0,0,0) and eyes at (3,4,0) give (0.6,0.8,0).
                    Vec3 direction = target.getEyePosition().subtract(offset).normalize();

                    AbstractArrow arrow = new Arrow(EntityType.ARROW, level());
                    if (this.getOwner() != null) {
                        arrow.setOwner(this.getOwner());
                    }
                    arrow.setPos(offset);
                    // 20 base damage, no gravity and speed 10 with zero inaccuracy make a
                    // near-instant straight shot that cannot be picked up.
                    arrow.setBaseDamage(20);
                    arrow.setNoGravity(true);
                    arrow.pickup = AbstractArrow.Pickup.DISALLOWED;
                    arrow.shoot(direction.x, direction.y, direction.z, 10.0f, 0);
                    level().addFreshEntity(arrow);

                    this.shot = true;
                }
            } else {
                // Once shooting has stopped, the server returns before super.tick, so the
                // projectile's own update no longer runs.
                return;
            }
        }
        super.tick();
    }

    private final int maxWaitTime = 100;
    private int waitTime = 0;

    /**
     * A true argument advances the idle timer and a false one resets it; either way one tick of
     * life is spent.
     */
    private void tickTimer(boolean tick) {
        if (tick) {
            waitTime += 1;
            if (waitTime >= maxWaitTime) {
                stopShooting();
            }
        } else {
            if (waitTime != 0) {
                resetWaitTime();
            }
        }
        this.life -= 1;
        if (this.life <= 0) {
            stopShooting();
        }
    }

    private void resetWaitTime() {
        waitTime = 0;
    }

    /**
     * Clearing canShoot halts firing at once, and setting stopping with a zero counter gives the
     * "shoot_done" animation 120 ticks before destroy runs.
     */
    private void stopShooting() {
        canShoot = false;
        triggerAnim("controller", "shoot_done");
        animationIndex = 0;
        stopping = true;
    }

    private void destroy() {
        this.remove(Entity.RemovalReason.DISCARDED);
    }

    /**
     * Tests a single random entity from an axis-aligned cube of half-width radius, not a sphere.
     * If that one is rejected, it returns null rather than trying another.
     */
    public LivingEntity findRandomTarget(Level world, Vec3 originalPos, double radius) {
        AABB searchBox = new AABB(
                originalPos.x - radius,
                originalPos.y - radius,
                originalPos.z - radius,
                originalPos.x + radius,
                originalPos.y + radius,
                originalPos.z + radius
        );

        List<LivingEntity> entitiesWithinRadius = world.getEntitiesOfClass(LivingEntity.class, searchBox);

        if (!entitiesWithinRadius.isEmpty()) {
            LivingEntity candidate = entitiesWithinRadius.get(new Random().nextInt(entitiesWithinRadius.size()));

            if (candidate instanceof Player) {
                // Only the owning player is excluded; other players and non-player entities in
                // range can be chosen.
                if (this.getOwner() == candidate) {
                    return null;
                }
            }

            if (candidate instanceof ArmorStand) {
                return null;
            }

            Vec3 end = candidate.getEyePosition();
            // A block collider between the origin and the candidate's eyes rejects it, so no arrow
            // is fired through walls; fluids are ignored.
            ClipContext context = new ClipContext(originalPos, end,
                    ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this);
            HitResult result = world.clip(context);
            if (result.getType() == HitResult.Type.BLOCK) {
                return null;
            }
            return candidate;
        } else {
            return null;
        }
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
