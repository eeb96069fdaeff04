// Stand-in for the game.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Wraps the ByteBuf rather than extending it as the game's class does.
 */
public class FriendlyByteBuf {
    private final ByteBuf buf;

    public FriendlyByteBuf(ByteBuf pBuf) {
        buf = pBuf;
    }

    public void writeInt(int pValue) {
        buf.writeInt(pValue);
    }

    public void writeFloat(float pValue) {
        buf.writeFloat(pValue);
    }

    public int readInt() {
        return buf.readInt();
    }

    public float readFloat() {
        return buf.readFloat();
    }

    public void m_236858_(ResourceKey<?> pKey) {
        byte[] bytes = pKey.location().toString().getBytes(StandardCharsets.UTF_8);
        buf.writeInt(bytes.length);
        buf.writeBytes(bytes);
    }

    public <T> ResourceKey<T> m_236801_(ResourceKey<? extends Registry<T>> pRegistry) {
        String[] location = buf.readCharSequence(buf.readInt(), StandardCharsets.UTF_8).toString().split(":", 2);
        return new ResourceKey<>(pRegistry.location(), ResourceLocation.fromNamespaceAndPath(location[0], location[1]));
    }
}
