// Stand-in for the game: the host's part, as one short program. It loads the mod as Forge does, spawns a horse in a
// server's overworld, walks and jumps it for a few ticks, and prints its food state.
package standin;

import dev.solvito.hungry_horses.EventHandler;
import dev.solvito.hungry_horses.HungryHorses;
import dev.solvito.hungry_horses.capability.IHorseCapability;
import dev.solvito.hungry_horses.capability.Providers;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class Example {
    public static void main(String[] pArgs) throws ReflectiveOperationException {
        FMLJavaModLoadingContext.load(HungryHorses.class, EventHandler.class);
        ServerLevel level = new ServerLevel(new MinecraftServer(), Level.OVERWORLD);
        Horse horse = new Horse(level);
        level.addFreshEntity(horse);
        horse.onGround = true;
        horse.m_7910_(0.7F);
        horse.input = new Vec3(0, 0, 1);
        for (int tick = 0; tick < 20; tick++) {
            horse.jumping = tick % 5 == 0;
            horse.m_8119_();
        }
        IHorseCapability food = horse.getCapability(Providers.HorseCapabilityProvider.CAPABILITY).resolve().orElseThrow();
        System.out.printf("food %d, saturation %.2f, exhaustion %.4f, health %.1f%n", food.getFoodLevel(), food.getFoodSaturationLevel(), food.getFoodExhaustionLevel(), horse.m_21223_());
    }
}
