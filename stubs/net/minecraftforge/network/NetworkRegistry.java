// Stand-in for the game.
package net.minecraftforge.network;

import java.util.function.Predicate;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    public static SimpleChannel newSimpleChannel(ResourceLocation pName, Supplier<String> pVersion, Predicate<String> pClientAccepts, Predicate<String> pServerAccepts) {
        // Ignores the version and both accept checks.
        return new SimpleChannel(pName);
    }
}
