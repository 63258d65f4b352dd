// Stand-in for Minecraft's integrated server.
package net.minecraft.server;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
    public final Level level = new Level(this);
    public final ServerPlayer player = new ServerPlayer(level);

    /**
     * Only the Post tick event is posted, not Forge's Pre.
     */
    public void tick() { level.tick(); MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent.Post(this)); }
}
