/*
 * Carries a horse's hunger values, its entity id and its dimension from client to server, where
 * they overwrite that horse's capability. The constructor fills the fields, encode and decode
 * serialize them in one fixed order, and handle applies them on the server thread after checking
 * the sender.
 */
package dev.solvito.hungry_horses.network;

import dev.solvito.hungry_horses.capability.HorseCapability;
import dev.solvito.hungry_horses.capability.IHorseCapability;
import dev.solvito.hungry_horses.capability.Providers;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

public class HorseServerPacket {

    int entityID;
    int foodLevel;
    float foodSaturationLevel;
    float foodExhaustionLevel;
    int foodTimer;
    /**
     * Names the server level that handle searches for entityID.
     */
    ResourceKey<Level> dimension;

    public HorseServerPacket(int pEntityID, int pFoodLevel, float pFoodSaturationLevel, float pFoodExhaustionLevel, int pFoodTimer, ResourceKey<Level> pDimension) {
        entityID = pEntityID;
        foodLevel = pFoodLevel;
        foodSaturationLevel = pFoodSaturationLevel;
        foodExhaustionLevel = pFoodExhaustionLevel;
        foodTimer = pFoodTimer;

        dimension = pDimension;
    }

    public void encode(FriendlyByteBuf buffer) {
        buffer.writeInt(entityID);
        buffer.writeInt(foodLevel);
        buffer.writeFloat(foodSaturationLevel);
        buffer.writeFloat(foodExhaustionLevel);
        buffer.writeInt(foodTimer);

        buffer.m_236858_(dimension);
    }

    /**
     * Reads in the order encode writes: id, food level, saturation, exhaustion, timer, then
     * dimension. Java evaluates constructor arguments left to right, so reordering either side
     * misreads every later field.
     */
    public static HorseServerPacket decode(FriendlyByteBuf buffer) {
        return new HorseServerPacket(buffer.readInt(), buffer.readInt(), buffer.readFloat(), buffer.readFloat(), buffer.readInt(), buffer.m_236801_(Registries.f_256858_));
    }

    public void handle(Supplier<NetworkEvent.Context> pCtx) {
        // The work runs later on the server's main thread; the checks and writes below happen
        // there, not on the network thread.
        pCtx.get().enqueueWork(() -> {
            // Only checked when JVM assertions are enabled, so the sender and horse checks below
            // are what stop the write.
            assert pCtx.get().getDirection() == NetworkDirection.PLAY_TO_SERVER;

            MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
            ServerLevel serverLevel = server.m_129880_(dimension);
            // An unknown dimension key drops the packet silently.
            if (serverLevel == null) {
                return;
            }
            // Drops the packet unless the id resolves to a Horse whose m_6688_ result is the
            // sending player.
            if (!(serverLevel.m_6815_(entityID) instanceof Horse entity) || entity.m_6688_() != pCtx.get().getSender()) {
                return;
            }
            // A missing capability falls back to a new HorseCapability, so the setters never run
            // on an empty optional.
            IHorseCapability horseCapability = entity.getCapability(Providers.HorseCapabilityProvider.CAPABILITY).resolve().orElse(new HorseCapability());

            horseCapability.setFoodLevel(foodLevel);
            horseCapability.setFoodSaturationLevel(foodSaturationLevel);
            horseCapability.setFoodTimer(foodTimer);
            horseCapability.setFoodExhaustionLevel(foodExhaustionLevel);
        });
        // Marks the packet handled right away, before the queued work has run.
        pCtx.get().setPacketHandled(true);
    }
}
