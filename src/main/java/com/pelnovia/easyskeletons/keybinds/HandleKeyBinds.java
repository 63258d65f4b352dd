/*
 * Opens the settings screen on each client tick where the settings key is held, the local player
 * exists and an integrated single-player server is running.
 */
package com.pelnovia.easyskeletons.keybinds;

import com.pelnovia.easyskeletons.ui.MySettingsScreen;
import com.pelnovia.easyskeletons.ui.Screens;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "easyskeletons", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class HandleKeyBinds {
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // With no player there is no world loaded, so the key is ignored on menus and loading
        // screens.
        if (Minecraft.getInstance().player == null) return;

        if (ModKeyBinds.OPEN_SETTINGS.isDown()) {
            if (Minecraft.getInstance().getSingleplayerServer() != null) { // only in single player
                // The click is consumed only in single player; elsewhere a held key does nothing.
                ModKeyBinds.OPEN_SETTINGS.consumeClick();
                ((MySettingsScreen)Screens.SETTINGS_SCREEN).previous=Minecraft.getInstance().screen;
                Minecraft.getInstance().setScreen(Screens.SETTINGS_SCREEN);
            }
        }
    }
}
