/*
 * Creates the mod's network channel and registers the horse hunger packet on it.
 */
package dev.solvito.hungry_horses.network;

import dev.solvito.hungry_horses.HungryHorses;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class Network {
    /**
     * Both sides must report this same string, or the equality checks reject the connection.
     */
    private static final String PROTOCOL_VERSION = "1";

    public static SimpleChannel INSTANCE;

    /**
     * Must run before anything sends through INSTANCE, which stays null until then.
     */
    public static void init() {
        INSTANCE = NetworkRegistry.newSimpleChannel(
                ResourceLocation.fromNamespaceAndPath(HungryHorses.MODID, "main"),
                () -> PROTOCOL_VERSION,
                PROTOCOL_VERSION::equals,
                PROTOCOL_VERSION::equals
        );

        // Registered under index 0, so each further packet needs its own index.
        INSTANCE.registerMessage(0, HorseServerPacket.class, HorseServerPacket::encode, HorseServerPacket::decode, HorseServerPacket::handle);
    }
}
