// Stand-in for GeckoLib.
package software.bernie.geckolib.cache.object;

import java.util.*;

public record BakedGeoModel(List<GeoBone> topLevelBones) {
    /**
     * Searches top-level bones only.
     */
    public Optional<GeoBone> getBone(String name) { return topLevelBones.stream().filter(bone -> bone.getName().equals(name)).findFirst(); }
}
