// Stand-in for the game.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
    public record Message<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    public final ResourceLocation name;
    public final Map<Class<?>, Message<?>> messages = new HashMap<>();
    /** The player whose client sends to the server, as the host sets it. */
    public ServerPlayer sender;

    public SimpleChannel(ResourceLocation pName) {
        name = pName;
    }

    public <M> void registerMessage(int pIndex, Class<M> pType, BiConsumer<M, FriendlyByteBuf> pEncoder, Function<FriendlyByteBuf, M> pDecoder, BiConsumer<M, Supplier<NetworkEvent.Context>> pHandler) {
        messages.put(pType, new Message<>(pIndex, pEncoder, pDecoder, pHandler));
    }

    @SuppressWarnings("unchecked")
    public <M> void sendToServer(M pMessage) {
        Message<M> message = (Message<M>) messages.get(pMessage.getClass());
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        message.encoder().accept(pMessage, buffer);
        NetworkEvent.Context context = new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, sender);
        // Decodes and handles the message at once in this process, with the channel's sender field
        // as the sender, instead of sending a packet to a server.
        message.handler().accept(message.decoder().apply(buffer), () -> context);
    }
}
