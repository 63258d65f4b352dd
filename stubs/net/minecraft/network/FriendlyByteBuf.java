// Stand-in for Minecraft.
package net.minecraft.network;

import java.nio.ByteBuffer;

public class FriendlyByteBuf {
    /**
     * Fixed at 1024 bytes; Minecraft's Netty-backed buffer grows.
     */
    private ByteBuffer buf = ByteBuffer.allocate(1024);

    public void writeInt(int v) { buf.putInt(v); }
    public void writeDouble(double v) { buf.putDouble(v); }
    public int readInt() { return buf.getInt(); }
    public double readDouble() { return buf.getDouble(); }
    public void flip() { buf.flip(); }
}
