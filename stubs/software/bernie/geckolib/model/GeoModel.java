// Stand-in for GeckoLib.
package software.bernie.geckolib.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import java.io.*;
import java.net.URL;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
import org.joml.Vector3d;
import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.cache.object.*;
import software.bernie.geckolib.renderer.base.GeoRenderState;

public abstract class GeoModel<T extends GeoEntity> {
    public abstract ResourceLocation getModelResource(GeoRenderState renderState);
    public abstract ResourceLocation getTextureResource(GeoRenderState renderState);
    public abstract ResourceLocation getAnimationResource(T animatable);

    public static URL resource(ResourceLocation location, String folder, String extension) {
        String path = "/assets/" + location.namespace() + "/" + folder + location.path() + extension;
        return Objects.requireNonNull(GeoModel.class.getResource(path), "Missing resource " + path);
    }

    /**
     * Parses the file on every call and keeps each bone of the first geometry flat, ignoring
     * parents, rotations and cubes, whereas GeckoLib bakes models once and nests bones.
     */
    public BakedGeoModel getBakedModel(ResourceLocation location) {
        try (Reader reader = new InputStreamReader(resource(location, "geckolib/models/", ".geo.json").openStream())) {
            List<GeoBone> bones = new ArrayList<>();
            for (Bone bone : new Gson().fromJson(reader, Model.class).geometry().get(0).bones()) bones.add(new GeoBone(bone.name(), new Vector3d(bone.pivot())));
            return new BakedGeoModel(bones);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private record Model(@SerializedName("minecraft:geometry") List<Geometry> geometry) {}
    private record Geometry(List<Bone> bones) {}
    private record Bone(String name, double[] pivot) {}
}
