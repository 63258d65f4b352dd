/*
 * Carries an entity id and a three-part offset from the client to the server, where handle writes
 * the offset onto that arrow entity. On the wire the fields are one int followed by three doubles.
 * The buffer constructor reads them in that same order, so encode and it must change together. The
 * offset is applied only when all three coordinates are finite and the arrow's owner is the
 * sending player.
 */
package com.pelnovia.easyskeletons.network;

import com.pelnovia.easyskeletons.entity.custom.AnimatedArrowEntity;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.network.CustomPayloadEvent;

public class ShootArrowPacket
{
    public final int entityId;
    public final double x;
    public final double y;
    public final double z;

    public ShootArrowPacket(int entityId, double x, double y, double z)
    {
        this.entityId = entityId;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public ShootArrowPacket(FriendlyByteBuf buf)
    {
        this(buf.readInt(), buf.readDouble(), buf.readDouble(), buf.readDouble());
    }

    public void encode(FriendlyByteBuf buf)
    {
        buf.writeInt(entityId);
        buf.writeDouble(x);
        buf.writeDouble(y);
        buf.writeDouble(z);
    }

    public static void handle(ShootArrowPacket pkt, CustomPayloadEvent.Context ctx)
    {
        ServerPlayer player = ctx.getSender();
        // NaN or infinite coordinates are refused before the world is touched.
        if (!Double.isFinite(pkt.x) || !Double.isFinite(pkt.y) || !Double.isFinite(pkt.z))
        {
            ctx.setPacketHandled(false);
            return;
        }
        // An unknown id gives a null entity and a different entity type fails the cast; either
        // throws here and the catch marks the packet unhandled.
        try
        {
            AnimatedArrowEntity arrow = (AnimatedArrowEntity) player.level().getEntity(pkt.entityId);
            if (arrow.getOwner() != player)
            {
                ctx.setPacketHandled(false);
                return;
            }
            arrow.offset = new Vec3(pkt.x, pkt.y, pkt.z);
            ctx.setPacketHandled(true);
        } catch (Exception e)
        {
            ctx.setPacketHandled(false);
        }
    }
}
