// Stand-in for GeckoLib: nothing is animated, so the stages are not kept.
package software.bernie.geckolib.animation;

public class RawAnimation {
    public static RawAnimation begin() { return new RawAnimation(); }
    public RawAnimation thenPlayAndHold(String animation) { return this; }
}
