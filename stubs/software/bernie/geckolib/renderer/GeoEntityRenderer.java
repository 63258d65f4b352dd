// Stand-in for GeckoLib's renderer.
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.world.entity.Entity;
import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.cache.object.*;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.base.GeoRenderState;

public abstract class GeoEntityRenderer<T extends Entity & GeoEntity, R extends EntityRenderState & GeoRenderState> extends EntityRenderer<T, R> {
    private GeoModel<T> model;

    public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) { super(context); this.model = model; }

    @Override
    public void extractRenderState(T entity, R state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        GeoModel.resource(model.getAnimationResource(entity), "geckolib/animations/", ".animation.json");
    }

    /**
     * Nothing is drawn: model, texture and animation files are only looked up, and a tracked
     * bone's world position is its pivot in blocks plus the entity position, without rotation or
     * animation.
     */
    @Override
    public void render(R state, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        BakedGeoModel bakedModel = model.getBakedModel(model.getModelResource(state));
        GeoModel.resource(model.getTextureResource(state), "", "");
        preRender(state, poseStack, bakedModel, bufferSource, null, false, packedLight, 0, 0xFFFFFFFF);
        for (GeoBone bone : bakedModel.topLevelBones()) {
            if (bone.isTrackingMatrices()) bone.setWorldPosition(bone.getPivot().div(16).add(state.x, state.y, state.z));
        }
    }

    public void preRender(R renderState, PoseStack poseStack, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer,
                          boolean isReRender, int packedLight, int packedOverlay, int renderColor) {}
}
