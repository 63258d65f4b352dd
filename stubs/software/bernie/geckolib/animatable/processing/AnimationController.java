// Stand-in for GeckoLib.
package software.bernie.geckolib.animatable.processing;

import java.util.*;
import java.util.function.Function;
import software.bernie.geckolib.animation.*;

public class AnimationController<T> {
    private String name;
    private Set<String> triggerableAnimations = new HashSet<>();
    private String triggeredAnimation;

    /**
     * The state handler and animations are ignored, so nothing plays or finishes.
     */
    public AnimationController(String name, Function<Object, PlayState> stateHandler) { this.name = name; }
    public String getName() { return name; }
    public String getTriggeredAnimation() { return triggeredAnimation; }
    public boolean hasAnimationFinished() { return false; }

    public AnimationController<T> triggerableAnim(String name, RawAnimation animation) { triggerableAnimations.add(name); return this; }

    public void tryTriggerAnimation(String animName) { if (triggerableAnimations.contains(animName)) triggeredAnimation = animName; }
}
