/*
 * Renders the turret entity through GeckoLib with AnimatedArrowModel and passes the arrow bone
 * back to that entity. extractRenderState copies the entity into the render state, because
 * preRender only receives the state. preRender then switches on matrix tracking for the bone and
 * stores the bone on the entity. For each frame, extractRenderState therefore has to run before
 * preRender.
 */
package com.pelnovia.easyskeletons.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.pelnovia.easyskeletons.entity.custom.AnimatedArrowEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Hands the tracked "arrow" bone to the client entity, which sends its world position to the
 * server as the firing point.
 */
public class AnimatedArrowRenderer extends GeoEntityRenderer<AnimatedArrowEntity, AnimatedArrowRenderState> {
    public AnimatedArrowRenderer(EntityRendererProvider.Context context) {
        super(context, new AnimatedArrowModel());
    }

    @Override
    public AnimatedArrowRenderState createRenderState() {
        return new AnimatedArrowRenderState();
    }

    @Override
    public void extractRenderState(AnimatedArrowEntity entity, AnimatedArrowRenderState state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        // preRender reaches the entity only through this field, so it must be filled before
        // rendering starts.
        state.entity = entity;
    }

    @Override
    public void preRender(AnimatedArrowRenderState renderState, PoseStack poseStack, BakedGeoModel model, MultiBufferSource bufferSource,
                          VertexConsumer buffer, boolean isReRender, int packedLight, int packedOverlay, int renderColor) {
        super.preRender(renderState, poseStack, model, bufferSource, buffer, isReRender, packedLight, packedOverlay, renderColor);
        // If the model has no bone named arrow, nothing is tracked and the entity's bone field is
        // left as it was.
        model.getBone("arrow").ifPresent(bone -> {
            // With tracking on, GeckoLib records the bone's matrices while rendering, so the
            // bone's world position can be read afterwards.
            bone.setTrackingMatrices(true);
            renderState.entity.bone = bone;
        });
    }
}
