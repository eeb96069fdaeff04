/*
 * Registers the IHorseCapability type and attaches a HorseCapabilityProvider to entities under the
 * key hungry_horses:horse. The class annotation picks up the static attach handler. registerCaps
 * is an instance method, so it only runs once an EventHandler object is registered on a bus.
 */
package dev.solvito.hungry_horses;

import dev.solvito.hungry_horses.capability.IHorseCapability;
import dev.solvito.hungry_horses.capability.Providers;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class EventHandler {

    @SubscribeEvent
    public void registerCaps(RegisterCapabilitiesEvent event){
        event.register(IHorseCapability.class);
    }

    @SubscribeEvent
    public static void addMobCapabilities(AttachCapabilitiesEvent<Entity> event) {
        // instanceof also matches any subclass of Horse.
        if (event.getObject() instanceof Horse) {
            event.addCapability(ResourceLocation.fromNamespaceAndPath(HungryHorses.MODID, "horse"),new Providers.HorseCapabilityProvider());
        }
    }
}
