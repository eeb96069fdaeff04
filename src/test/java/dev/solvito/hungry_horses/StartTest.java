/*
 * Checks what loading the mod leaves behind: the network channel's name, the packet's message
 * index, the registered capability, and that a Horse receives the food state at defaults 20 and 5
 * while a Player gets none.
 */
package dev.solvito.hungry_horses;

import static org.junit.jupiter.api.Assertions.*;

import dev.solvito.hungry_horses.capability.IHorseCapability;
import dev.solvito.hungry_horses.capability.Providers;
import dev.solvito.hungry_horses.network.HorseServerPacket;
import dev.solvito.hungry_horses.network.Network;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void setupRegistersTheChannelAndTheCapability() {
        // Called only for its effect: touching Host runs its static block, which loads the mod
        // before the asserts.
        Host.level();
        assertEquals(ResourceLocation.fromNamespaceAndPath("hungry_horses", "main"), Network.INSTANCE.name);
        assertEquals(0, Network.INSTANCE.messages.get(HorseServerPacket.class).index());
        assertTrue(Providers.HorseCapabilityProvider.CAPABILITY.isRegistered());
    }

    @Test
    void onlyHorsesGetTheFoodCapability() {
        IHorseCapability food = Host.food(Host.horse());
        assertEquals(20, food.getFoodLevel());
        assertEquals(5, food.getFoodSaturationLevel());
        assertNull(Host.food(new Player(Host.level())));
    }
}
