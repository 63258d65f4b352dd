/*
 * Registers, under the easyskeletons namespace, one creative-mode tab titled "Easy Skeletons"
 * whose icon and only listed item is the skeleton killer. The DeferredRegister creates the tab
 * only once it is registered on the mod event bus.
 */
package com.pelnovia.easyskeletons.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTab {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "easyskeletons");

    public static final RegistryObject<CreativeModeTab> EASYSKELETONS_TAB = CREATIVE_MODE_TABS.register("easyskeletons_tab",
            () -> CreativeModeTab.builder()
                    .icon(() -> new ItemStack(ModItems.SKELETON_KILLER.get()))
                    .title(Component.literal("Easy Skeletons"))
                    .displayItems((parameters, output) -> {
                        output.accept(ModItems.SKELETON_KILLER.get());
                    })
                    .build());
}
