// Stand-in for GeckoLib.
package software.bernie.geckolib.animatable.manager;

import java.util.Map;
import software.bernie.geckolib.animatable.processing.AnimationController;

public class AnimatableManager {
    public record ControllerRegistrar(Map<String, AnimationController<?>> controllers) {
        public ControllerRegistrar add(AnimationController<?> controller) { controllers.put(controller.getName(), controller); return this; }
    }
}
