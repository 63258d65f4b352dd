// Stand-in for Forge.
package net.minecraftforge.event;

import net.minecraft.server.MinecraftServer;

public class TickEvent {
    public static class ServerTickEvent extends TickEvent {
        private MinecraftServer server;

        ServerTickEvent(MinecraftServer server) { this.server = server; }
        public MinecraftServer getServer() { return server; }

        public static class Post extends ServerTickEvent {
            public Post(MinecraftServer server) { super(server); }
        }
    }

    public static class ClientTickEvent extends TickEvent {
        public static class Post extends ClientTickEvent {}
    }
}
