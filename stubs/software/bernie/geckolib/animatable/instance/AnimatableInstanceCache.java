// Stand-in for GeckoLib.
package software.bernie.geckolib.animatable.instance;

import java.util.*;
import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.manager.AnimatableManager;
import software.bernie.geckolib.animatable.processing.AnimationController;

public class AnimatableInstanceCache {
    private GeoEntity animatable;
    private Map<String, AnimationController<?>> controllers;

    public AnimatableInstanceCache(GeoEntity animatable) { this.animatable = animatable; }

    public Map<String, AnimationController<?>> getAnimationControllers() {
        if (controllers == null) animatable.registerControllers(new AnimatableManager.ControllerRegistrar(controllers = new LinkedHashMap<>()));
        return controllers;
    }
}
