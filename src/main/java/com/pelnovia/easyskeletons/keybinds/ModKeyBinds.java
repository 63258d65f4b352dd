/*
 * Declares the mod's single key mapping, registered during the client mod-bus key mapping event.
 */
package com.pelnovia.easyskeletons.keybinds;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "easyskeletons", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModKeyBinds {
    public static final String CATEGORY = "key.categories.easyskeletons";

    /**
     * Null until registerKeys runs, so reading it earlier, such as from a client tick handler,
     * would fail.
     */
    public static KeyMapping OPEN_SETTINGS;

    @SubscribeEvent
    public static void registerKeys(RegisterKeyMappingsEvent event) {
        // Defaults to the P key and is active only in game, so it does not clash with GUI key use.
        OPEN_SETTINGS = new KeyMapping("key.easyskeletons.opensettings", KeyConflictContext.IN_GAME,
                InputConstants.getKey(InputConstants.KEY_P, -1), CATEGORY);

        event.register(OPEN_SETTINGS);
    }
}
