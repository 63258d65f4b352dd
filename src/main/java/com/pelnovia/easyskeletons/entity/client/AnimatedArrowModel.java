package com.pelnovia.easyskeletons.entity.client;

import com.pelnovia.easyskeletons.EasySkeletons;
import com.pelnovia.easyskeletons.entity.custom.AnimatedArrowEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.base.GeoRenderState;

/**
 * Tells GeckoLib where to find the arrow's resources, all in the easyskeletons namespace. The
 * model and the animation use the same bare path, but GeckoLib resolves them to different folders.
 * The texture needs its full path, including the folder and extension.
 */
public class AnimatedArrowModel extends GeoModel<AnimatedArrowEntity> {

    @Override
    public ResourceLocation getModelResource(GeoRenderState renderState) {
        // Just the file name relative to the models folder
        return ResourceLocation.fromNamespaceAndPath(EasySkeletons.MODID, "animated_arrow_entity");
    }

    @Override
    public ResourceLocation getTextureResource(GeoRenderState renderState) {
        // This should be in textures/entity
        return ResourceLocation.fromNamespaceAndPath(EasySkeletons.MODID, "textures/entity/animated_arrow_entity.png");
    }

    @Override
    public ResourceLocation getAnimationResource(AnimatedArrowEntity animatable) {
        // Just the file name relative to animations folder
        return ResourceLocation.fromNamespaceAndPath(EasySkeletons.MODID, "animated_arrow_entity");
    }

}
