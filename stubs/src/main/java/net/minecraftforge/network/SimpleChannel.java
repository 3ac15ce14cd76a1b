// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraftforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.network.CustomPayloadEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

/**
 * A channel of registered message kinds. Client and server share this JVM, so a message sent is encoded, decoded
 * and handed to its handler at once, with the sender set when it goes to the server.
 */
public class SimpleChannel {
    private record Kind<M>(NetworkDirection direction, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, CustomPayloadEvent.Context> handler) {}

    private final ResourceLocation name;
    private final Map<Class<?>, Kind<?>> kinds = new HashMap<>();

    /**
     * The protocol version is dropped, so no version check between the two sides happens, unlike
     * Forge, which compares it when a client connects.
     */
    SimpleChannel(ResourceLocation name, int version) { this.name = name; }

    public ResourceLocation getName() { return name; }

    public List<Class<?>> getMessageTypes() { return new ArrayList<>(kinds.keySet()); }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, NetworkDirection direction) { return new MessageBuilder<>(type, direction); }

    @SuppressWarnings("unchecked")
    public <M> void send(M message, PacketDistributor.PacketTarget target) {
        Kind<M> kind = (Kind<M>) kinds.get(message.getClass());
        if (kind == null) throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on " + name);
        if ((kind.direction == NetworkDirection.PLAY_TO_SERVER) != target.toServer()) throw new IllegalStateException("Wrong direction for " + message.getClass().getName());
        FriendlyByteBuf buf = new FriendlyByteBuf();
        kind.encoder.accept(message, buf);
        M received = kind.decoder.apply(buf);
        ServerPlayer sender = target.toServer() && Minecraft.getInstance().player instanceof ServerPlayer p ? p : null;
        kind.handler.accept(received, new CustomPayloadEvent.Context(sender));
    }

    public class MessageBuilder<M> {
        private final Class<M> type;
        private final NetworkDirection direction;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, CustomPayloadEvent.Context> handler;

        MessageBuilder(Class<M> type, NetworkDirection direction) {
            this.type = type;
            this.direction = direction;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) { this.encoder = encoder; return this; }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) { this.decoder = decoder; return this; }

        /**
         * The handler runs at once on the sending thread, unlike Forge's consumerMainThread, which
         * queues it onto the game's main thread and marks the packet handled.
         */
        public MessageBuilder<M> consumerMainThread(BiConsumer<M, CustomPayloadEvent.Context> handler) { this.handler = handler; return this; }

        public SimpleChannel add() {
            kinds.put(type, new Kind<>(direction, encoder, decoder, handler));
            return SimpleChannel.this;
        }
    }
}
