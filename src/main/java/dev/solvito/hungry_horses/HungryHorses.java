/*
 * Mod entry point: the constructor registers this object on the Forge bus and adds common setup
 * and an EventHandler instance to the mod bus, and commonSetup then calls Network.init.
 */
package dev.solvito.hungry_horses;

import com.mojang.logging.LogUtils;

import dev.solvito.hungry_horses.network.Network;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(HungryHorses.MODID)
public class HungryHorses {
    public static final String MODID = "hungry_horses";

    private static final Logger LOGGER = LogUtils.getLogger();


    public HungryHorses(FMLJavaModLoadingContext context)
    {
        IEventBus modEventBus = context.getModEventBus();

        MinecraftForge.EVENT_BUS.register(this);

        modEventBus.addListener(this::commonSetup);
        // Registering an instance rather than the class lets the non-static registerCaps handler
        // receive RegisterCapabilitiesEvent, which is posted on the mod bus.
        modEventBus.register(new EventHandler());

    }

    public void commonSetup(FMLCommonSetupEvent event)
    {
        Network.init();
    }

}
