// Stand-in for the game.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

public class FMLJavaModLoadingContext {
    private final IEventBus modEventBus = new EventBus();

    public IEventBus getModEventBus() {
        return modEventBus;
    }

    /** Constructs the @Mod class, registers each @Mod.EventBusSubscriber class on Forge's bus, then posts the setup events on the mod bus. */
    public static void load(Class<?> pModClass, Class<?>... pClasses) throws ReflectiveOperationException {
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        pModClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
        for (Class<?> type : pClasses) {
            if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) {
                MinecraftForge.EVENT_BUS.register(type);
            }
        }
        context.modEventBus.post(new RegisterCapabilitiesEvent());
        context.modEventBus.post(new FMLCommonSetupEvent());
    }
}
