// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Player player;
    public Level level;
    public Screen screen;
    public MinecraftServer singleplayerServer;

    public static Minecraft getInstance() { return INSTANCE; }
    public MinecraftServer getSingleplayerServer() { return singleplayerServer; }

    /**
     * A null screen stays null here, whereas Minecraft may substitute a title or death screen.
     */
    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, 320, 240);
        KeyMapping.releaseAll();
    }
}
