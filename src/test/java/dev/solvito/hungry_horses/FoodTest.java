/*
 * Checks the mod's food state on a horse from outside. Each test sets values through the
 * capability, drives feeding, the sync packet or food eaten through their entry points, and reads
 * the results back with assertFood. JUnit builds a new instance for each test, so the shared
 * horse, its capability and the player start fresh every time.
 */
package dev.solvito.hungry_horses;

import static org.junit.jupiter.api.Assertions.*;

import dev.solvito.hungry_horses.capability.IHorseCapability;
import dev.solvito.hungry_horses.network.HorseServerPacket;
import dev.solvito.hungry_horses.network.Network;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

/** Saving, feeding, the sync packet and food eaten, and the bounds of the food state. */
class FoodTest {
    private final Horse horse = Host.horse();
    private final IHorseCapability food = Host.food(horse);
    private final ServerPlayer player = new ServerPlayer(horse.m_9236_());

    /**
     * Compares all four counters at once, with floats allowed a 1e-6 difference, so an unexpected
     * change to a value the test never touched also fails.
     */
    private static void assertFood(int pFood, float pSaturation, float pExhaustion, int pTimer, IHorseCapability pActual) {
        assertEquals(pFood, pActual.getFoodLevel());
        assertEquals(pSaturation, pActual.getFoodSaturationLevel(), 1e-6);
        assertEquals(pExhaustion, pActual.getFoodExhaustionLevel(), 1e-6);
        assertEquals(pTimer, pActual.getFoodTimer());
    }

    @Test
    void theFoodStateIsSavedAndLoadedWithTheHorse() {
        food.setFoodLevel(7);
        food.setFoodTimer(12);
        food.setFoodSaturationLevel(3.5F);
        food.setFoodExhaustionLevel(2.25F);
        Horse loaded = Host.horse();
        // The copy is a second horse that starts at its own defaults, so load must overwrite all
        // four counters from the tag that save produced.
        loaded.load(horse.save());
        assertFood(7, 3.5F, 2.25F, 12, Host.food(loaded));
    }

    @Test
    void foodStaysWithinAPlayersBounds() {
        // From the defaults of 20 food and 5 saturation, food 25 is cut to 20. Saturation 35 is
        // cut to the food level of 20, and exhaustion 50 is cut to 40. The timer is untouched and
        // stays at 0.
        food.addFood(5);
        food.addSaturation(30);
        food.addExhaustion(50);
        assertFood(20, 20, 40, 0, food);
    }

    @Test
    void eachFeedAddsItsFoodAndSaturation() {
        // Each row holds the item, the food it should add and the saturation it should set. The
        // item must be an Item, because the loop casts it.
        Object[][] feeds = {{Items.f_42405_, 1, 0.2F}, {Items.f_42501_, 1, 0.1F}, {Blocks.f_50335_.m_5456_(), 5, 0.6F}, {Items.f_42410_, 4, 0.3F},
                {Items.f_42677_, 6, 1.2F}, {Items.f_42436_, 4, 1.2F}, {Items.f_42437_, 4, 1.2F}};
        for (Object[] feed : feeds) {
            // Each row gets a fresh horse at food 10 and saturation 0, so the expected food is 10
            // plus the row's amount and the expected saturation is exactly the row's value.
            Horse fed = Host.horse();
            Host.food(fed).setFoodLevel(10);
            Host.food(fed).setFoodSaturationLevel(0);
            fed.fedFood(player, new ItemStack((Item) feed[0]));
            assertFood(10 + (int) feed[1], (float) feed[2], 0, 0, Host.food(fed));
        }
    }

    @Test
    void feedingHealsAgesCalmsAndBreedsAsTheCodeSays() {
        // The steps share one horse and run in order: m_30624_ grows from 3 to 11 across them, so
        // moving or removing a step changes the later expected values.
        horse.health = 10;
        assertTrue(horse.fedFood(player, new ItemStack(Items.f_42405_)));
        assertEquals(12, horse.m_21223_());
        assertEquals(3, horse.m_30624_());
        horse.health = 20;
        assertFalse(horse.fedFood(player, new ItemStack(Blocks.f_50335_.m_5456_())));
        assertEquals(3, horse.m_30624_());
        horse.age = -24000;
        assertTrue(horse.fedFood(player, new ItemStack(Items.f_42501_)));
        assertEquals(-23400, horse.m_146764_());
        horse.age = 0;
        horse.tamed = true;
        assertTrue(horse.fedFood(player, new ItemStack(Items.f_42677_)));
        assertTrue(horse.m_27593_());
        assertEquals(11, horse.m_30624_());
        // This horse's level is built with true, where ServerLevel passes false, and it refuses
        // even a tamed horse's feed.
        Horse client = new Horse(new Level(Level.OVERWORLD, true));
        client.tamed = true;
        assertFalse(client.fedFood(player, new ItemStack(Items.f_42436_)));
        assertFalse(client.m_27593_());
    }

    @Test
    void otherItemsAndOtherKindsOfHorseAreLeftToTheGame() {
        horse.health = 10;
        assertFalse(horse.fedFood(player, new ItemStack(new Item(null))));
        assertEquals(10, horse.m_21223_());
        assertFood(20, 5, 0, 0, food);
        // An anonymous AbstractHorse that is not a Horse is refused the same item that a Horse
        // accepted above.
        AbstractHorse donkey = new AbstractHorse(null, horse.m_9236_()) {};
        donkey.health = 10;
        assertFalse(donkey.fedFood(player, new ItemStack(Items.f_42405_)));
        assertEquals(10, donkey.m_21223_());
    }

    @Test
    void theSyncPacketFromTheRiderSetsTheFoodStateOfAHorseOnTheServer() {
        Network.INSTANCE.sender = player;
        Network.INSTANCE.sendToServer(new HorseServerPacket(horse.m_19879_(), 1, 0, 0, 0, Level.OVERWORLD));
        assertFood(20, 5, 0, 0, food);
        player.startRiding(horse);
        Network.INSTANCE.sendToServer(new HorseServerPacket(horse.m_19879_(), 8, 2.5F, 1.5F, 3, Level.OVERWORLD));
        assertFood(8, 2.5F, 1.5F, 3, food);
        ResourceKey<Level> nether = new ResourceKey<>(Level.OVERWORLD.registry(), ResourceLocation.fromNamespaceAndPath("minecraft", "the_nether"));
        // Only an overworld level was ever put into the server that Host.horse made, so a nether
        // key maps to no level there, and this packet must change nothing.
        Network.INSTANCE.sendToServer(new HorseServerPacket(horse.m_19879_(), 1, 0, 0, 0, nether));
        ((ServerLevel) horse.m_9236_()).addFreshEntity(player);
        // The id now resolves to the player itself. The final assert shows that neither this
        // packet nor the nether one changed the horse's values.
        Network.INSTANCE.sendToServer(new HorseServerPacket(player.m_19879_(), 1, 0, 0, 0, Level.OVERWORLD));
        assertFood(8, 2.5F, 1.5F, 3, food);
    }

    @Test
    void foodEatenAddsItsNutritionAndSaturation() {
        food.setFoodLevel(10);
        food.setFoodSaturationLevel(0);
        // The item and amounts match its row in the feed test: 10 plus 4 gives 14, and saturation
        // becomes 0.3.
        MixinCalls.onFoodEaten(horse, new ItemStack(Items.f_42410_));
        assertFood(14, 0.3F, 0, 0, food);
    }
}
