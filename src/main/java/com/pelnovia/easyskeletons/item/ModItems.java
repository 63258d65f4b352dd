/*
 * Registers the mod's items under the mod id through a Forge deferred register. The register must
 * be attached to the mod event bus, and SKELETON_KILLER can only be resolved after registration
 * has run.
 */
package com.pelnovia.easyskeletons.item;

import com.pelnovia.easyskeletons.EasySkeletons;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, EasySkeletons.MODID);

    /**
     * The id set on Properties repeats the registry name skeleton_killer, so the two have to be
     * changed together.
     */
    public static final RegistryObject<Item> SKELETON_KILLER = ITEMS.register("skeleton_killer",
            () -> new SkeletonKillerItem(new Item.Properties()
                    .setId(ResourceKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath(EasySkeletons.MODID, "skeleton_killer")))));
}
