// Stand-in for Forge.
package net.minecraftforge.event.network;

import net.minecraft.server.level.ServerPlayer;

public class CustomPayloadEvent {
    public static class Context {
        private ServerPlayer sender;
        private boolean packetHandled;

        public Context(ServerPlayer sender) { this.sender = sender; }
        public ServerPlayer getSender() { return sender; }
        public void setPacketHandled(boolean packetHandled) { this.packetHandled = packetHandled; }
    }
}
