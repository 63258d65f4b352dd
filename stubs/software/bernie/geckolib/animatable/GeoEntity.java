// Stand-in for GeckoLib.
package software.bernie.geckolib.animatable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.manager.AnimatableManager;

public interface GeoEntity {
    void registerControllers(AnimatableManager.ControllerRegistrar controllers);
    AnimatableInstanceCache getAnimatableInstanceCache();

    default void triggerAnim(String controllerName, String animName) {
        Level level = ((Entity) this).level();
        if (!level.isClientSide()) {
            // Server calls go straight to the mirror level's copy, where GeckoLib sends a packet.
            if (level.mirror.getEntity(((Entity) this).getId()) instanceof GeoEntity copy) copy.triggerAnim(controllerName, animName);
            return;
        }
        getAnimatableInstanceCache().getAnimationControllers().get(controllerName).tryTriggerAnimation(animName);
    }
}
