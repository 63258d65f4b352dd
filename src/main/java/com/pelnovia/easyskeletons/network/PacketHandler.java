/*
 * Builds the mod's Forge network channel at protocol version 1 and registers ShootArrowPacket on
 * it as message id 0, travelling only from client to server. sendToServer depends on that
 * registration to encode the packets it sends.
 */
package com.pelnovia.easyskeletons.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.Channel;
import net.minecraftforge.network.ChannelBuilder;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.SimpleChannel;

public class PacketHandler
{
    /**
     * Both sides test for exactly version 1, so a peer reporting any other version is refused by
     * the channel.
     */
    public static final SimpleChannel network = ChannelBuilder.named(ResourceLocation.fromNamespaceAndPath("easyskeletons", "main_channel"))
                                                              .networkProtocolVersion(1)
                                                              .clientAcceptedVersions(Channel.VersionTest.exact(1))
                                                              .serverAcceptedVersions(Channel.VersionTest.exact(1))
                                                              .simpleChannel();

    public static void register()
    {
        // The decoder is the buffer constructor, which must read fields in the order encode writes
        // them; handle then runs on the server main thread.
        network.messageBuilder(ShootArrowPacket.class, 0, NetworkDirection.PLAY_TO_SERVER)
               .encoder(ShootArrowPacket::encode)
               .decoder(ShootArrowPacket::new)
               .consumerMainThread(ShootArrowPacket::handle)
               .add();
    }

    public static void sendToServer(Object message)
    {
        // This method sends a packet from the client to the server
        network.send(message, PacketDistributor.SERVER.noArg());
    }
}
