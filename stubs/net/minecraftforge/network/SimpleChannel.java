// Stand-in for Forge.
package net.minecraftforge.network;

import java.util.*;
import java.util.function.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.event.network.CustomPayloadEvent;

public class SimpleChannel {
    private Map<Class<?>, MessageBuilder<?>> messages = new HashMap<>();

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) { return new MessageBuilder<>(type); }
    /**
     * The target is ignored: encoder, decoder and consumer run at once, with the integrated
     * server's player as sender, where Forge sends over the connection.
     */
    public void send(Object message, PacketDistributor.PacketTarget target) { messages.get(message.getClass()).deliver(message); }

    public class MessageBuilder<M> {
        private Class<M> type;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, CustomPayloadEvent.Context> consumer;

        MessageBuilder(Class<M> type) { this.type = type; }
        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) { this.encoder = encoder; return this; }
        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) { this.decoder = decoder; return this; }
        public MessageBuilder<M> consumerMainThread(BiConsumer<M, CustomPayloadEvent.Context> consumer) { this.consumer = consumer; return this; }
        public void add() { messages.put(type, this); }

        private void deliver(Object message) {
            FriendlyByteBuf buf = new FriendlyByteBuf();
            encoder.accept(type.cast(message), buf);
            buf.flip();
            consumer.accept(decoder.apply(buf), new CustomPayloadEvent.Context(Minecraft.getInstance().getSingleplayerServer().player));
        }
    }
}
