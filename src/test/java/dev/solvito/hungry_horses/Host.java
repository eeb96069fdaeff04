/*
 * Gives the tests a loaded mod and ready-made horses. The static block loads the mod classes once,
 * on first use of Host. The level and horse helpers build new server objects on each call, so
 * tests share no server or level.
 */
package dev.solvito.hungry_horses;

import dev.solvito.hungry_horses.capability.IHorseCapability;
import dev.solvito.hungry_horses.capability.Providers;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/** The host's part in the tests: loads the mod once, as Forge does, and spawns horses on a new server. */
class Host {
    static {
        try {
            FMLJavaModLoadingContext.load(HungryHorses.class, EventHandler.class);
        } catch (ReflectiveOperationException e) {
            // A failed load leaves Host unusable, so every test that touches it fails.
            throw new ExceptionInInitializerError(e);
        }
    }

    static ServerLevel level() {
        return new ServerLevel(new MinecraftServer(), Level.OVERWORLD);
    }

    static Horse horse() {
        ServerLevel level = level();
        Horse horse = new Horse(level);
        level.addFreshEntity(horse);
        return horse;
    }

    static IHorseCapability food(Entity pEntity) {
        // Gives null when the entity has no food capability, as StartTest expects for a player.
        return pEntity.getCapability(Providers.HorseCapabilityProvider.CAPABILITY).resolve().orElse(null);
    }
}
