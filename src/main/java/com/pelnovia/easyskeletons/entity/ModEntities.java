/*
 * Holds the mod's deferred register of entity types, which has a single entry for the animated
 * arrow. The constructor attaches ENTITIES to the mod bus, and the renderer binding calls
 * ANIMATED_ARROW_ENTITY.get() only after registration has filled it.
 */
package com.pelnovia.easyskeletons.entity;

import com.pelnovia.easyskeletons.EasySkeletons;
import com.pelnovia.easyskeletons.entity.custom.AnimatedArrowEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, EasySkeletons.MODID);
    /**
     * The id string appears both as the registry name and in the ResourceKey, so the two must be
     * changed together. The supplier only runs when the register fires, which builds a MISC entity
     * with a 0.5 by 0.5 block hitbox.
     */
    public static final RegistryObject<EntityType<AnimatedArrowEntity>> ANIMATED_ARROW_ENTITY = ENTITIES.register("animated_arrow_entity",
            () -> EntityType.Builder.of((EntityType.EntityFactory<AnimatedArrowEntity>) AnimatedArrowEntity::new,
                            MobCategory.MISC)
                    .sized(0.5f, 0.5f) // Adjust the size as needed
                    .build(ResourceKey.create(Registries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath(EasySkeletons.MODID, "animated_arrow_entity"))));

}
