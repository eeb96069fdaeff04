/*
 * Drives each behaviour through m_8119_ on the stub entities, which ticks effects, then jumps,
 * then travels. Each test then checks counters, health, position or motion. A new instance per
 * test gives a fresh horse, but the steps within one test build on each other's state.
 */
package dev.solvito.hungry_horses;

import static org.junit.jupiter.api.Assertions.*;

import dev.solvito.hungry_horses.capability.IHorseCapability;
import java.util.function.Consumer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

/** Hunger, movement, jumping, riding, ridden speed and effects, each from the host's tick of a horse. */
class HungerTest {
    private final Horse horse = Host.horse();
    private final IHorseCapability food = Host.food(horse);

    @Test
    void exhaustionTakesSaturationThenFoodButNoFoodOnPeaceful() {
        food.setFoodSaturationLevel(1);
        food.setFoodExhaustionLevel(4.5F);
        horse.m_8119_();
        // At 4.5 exhaustion, one tick takes away 4 and uses the single saturation point, so
        // saturation goes from 1 to 0 and food stays at 20.
        assertEquals(0, food.getFoodSaturationLevel());
        assertEquals(20, food.getFoodLevel());
        assertEquals(0.5F, food.getFoodExhaustionLevel(), 1e-6);
        food.setFoodExhaustionLevel(4.5F);
        horse.m_8119_();
        // Saturation is now 0, so the same 4.5 takes a food point instead, from 20 to 19.
        assertEquals(19, food.getFoodLevel());
        horse.m_9236_().difficulty = Difficulty.PEACEFUL;
        food.setFoodExhaustionLevel(4.5F);
        horse.m_8119_();
        assertEquals(19, food.getFoodLevel());
    }

    @Test
    void aStarvingHorseIsHurtAfter80TicksAsTheDifficultyAllows() {
        food.setFoodLevel(0);
        food.setFoodTimer(79);
        // Starting from timer 79, this tick does not yet hurt and health stays at 20. The next
        // tick hurts by 1 and resets the timer to 0.
        horse.m_8119_();
        assertEquals(20, horse.m_21223_());
        horse.m_8119_();
        assertEquals(19, horse.m_21223_());
        assertEquals(0, food.getFoodTimer());
        Difficulty[] difficulties = {Difficulty.EASY, Difficulty.NORMAL, Difficulty.HARD};
        // Each row gives health before and after one starving tick: EASY keeps 10, NORMAL keeps 1,
        // and HARD takes 1 to 0.
        float[][] healthBeforeAndAfter = {{10, 10}, {1, 1}, {1, 0}};
        for (int i = 0; i < difficulties.length; i++) {
            horse.m_9236_().difficulty = difficulties[i];
            horse.health = healthBeforeAndAfter[i][0];
            food.setFoodTimer(80);
            horse.m_8119_();
            assertEquals(healthBeforeAndAfter[i][1], horse.m_21223_(), difficulties[i].name());
        }
    }

    /**
     * Sets speed 0.7 and a forward input of z 1 before the set-up runs, so the set-up can override
     * either, then runs one tick.
     */
    private static <T extends LivingEntity> T travelled(T pEntity, Consumer<T> pSetUp) {
        pEntity.m_7910_(0.7F);
        pEntity.input = new Vec3(0, 0, 1);
        pSetUp.accept(pEntity);
        pEntity.m_8119_();
        return pEntity;
    }

    @Test
    void everyLivingEntityTravelsThroughTheModAndAHorseTires() {
        Horse walked = travelled(horse, h -> h.onGround = true);
        // The 0.7 matches 0.7 × 0.21600002 / 0.6³, which is the stub's ground factor at friction
        // 0.6 and comes to about 1.
        assertEquals(0.7, walked.z, 1e-4);
        // 0.00007 is 0.7 × 0.0001. The jumping horse's 0.20007 below is that amount plus 0.2.
        assertEquals(0.00007F, food.getFoodExhaustionLevel(), 1e-9);
        assertEquals(0.20007F, Host.food(travelled(Host.horse(), h -> h.onGround = h.horseJumping = true)).getFoodExhaustionLevel(), 1e-6);
        assertEquals(0.7, travelled(new Player(Host.level()), p -> p.onGround = true).z, 1e-4);
        // The block at (0, -1, 0) is the one m_20099_ finds under an entity at the origin, since y
        // - 0.5000001 floors to -1. Its 0.98 gives 0.7 × 0.21600002 / 0.98³ ≈ 0.1607.
        assertEquals(0.1607, travelled(Host.horse(), h -> {
            h.onGround = true;
            h.m_9236_().blocks.put(new BlockPos(0, -1, 0), new BlockState(0.98F));
        }).z, 1e-4);
        assertEquals(0.016, travelled(Host.horse(), h -> h.inWater = true).m_20184_().f_82481_, 1e-6);
        assertEquals(0.01, travelled(Host.horse(), h -> h.inLava = true).m_20184_().f_82481_, 1e-6);
        Horse flown = travelled(Host.horse(), h -> h.onGround = h.fallFlying = true);
        assertEquals(-0.01764, flown.y, 1e-5);
        assertFalse(flown.fallFlying);
        assertEquals(0.0098, travelled(Host.horse(), h -> h.addEffect(new MobEffectInstance(MobEffects.f_19620_, 10, 0))).m_20184_().f_82480_, 1e-6);
        assertEquals(-0.0098, travelled(Host.horse(), h -> h.addEffect(new MobEffectInstance(MobEffects.f_19591_, 10, 0))).m_20184_().f_82480_, 1e-6);
    }

    @Test
    void aJumpTiresByTheHorsesSpeed() {
        horse.onGround = horse.jumping = true;
        horse.m_7910_(0.7F);
        horse.m_8119_();
        // A jump costs 0.2 at speed 0.7 but only 0.05 at speed 0.5, so the cost follows the set
        // speed. Exhaustion is reset between the two jumps.
        assertEquals(0.2F, food.getFoodExhaustionLevel(), 1e-4);
        food.setFoodExhaustionLevel(0);
        horse.m_7910_(0.5F);
        horse.m_8119_();
        assertEquals(0.05F, food.getFoodExhaustionLevel(), 1e-4);
    }

    /**
     * Mounts a player with forward input on the grounded horse and sets base value 0.3 on
     * attribute f_22279_. The ridden tests expect 0.3 as the horse's speed.
     */
    private Player ridden() {
        Player player = new Player(horse.m_9236_());
        player.startRiding(horse);
        player.input = new Vec3(0, 0, 1);
        horse.onGround = true;
        horse.m_21051_(Attributes.f_22279_).baseValue = 0.3;
        return player;
    }

    @Test
    void aRiddenHorseTravelsByItsRidersInputUnlessNotControlledHere() {
        ridden();
        horse.m_8119_();
        assertEquals(0.3, horse.z, 1e-4);
        horse.controlledByLocalInstance = false;
        horse.m_8119_();
        assertEquals(0.3, horse.z, 1e-4);
        assertEquals(Vec3.f_82478_, horse.m_20184_());
    }

    @Test
    void aHorseAtFood6OrBelowIsRiddenAtAThirdOfItsSpeed() {
        ridden();
        food.setFoodLevel(7);
        horse.m_8119_();
        assertEquals(0.3F, horse.m_6113_(), 1e-6);
        food.setFoodLevel(6);
        horse.m_8119_();
        // At food 6 the speed drops to 0.09, which is 0.3 × 0.3.
        assertEquals(0.09F, horse.m_6113_(), 1e-6);
    }

    @Test
    void saturationFeedsOnTheServerSideAndHungerTires() {
        food.setFoodLevel(10);
        // Both effects have duration 1, so the stub's removeIf applies each one once and then
        // removes it in the same tick.
        horse.addEffect(new MobEffectInstance(MobEffects.f_19618_, 1, 1));
        horse.addEffect(new MobEffectInstance(MobEffects.f_19612_, 1, 1));
        horse.m_8119_();
        assertEquals(12, food.getFoodLevel());
        assertEquals(6, food.getFoodSaturationLevel());
        assertEquals(0.01F, food.getFoodExhaustionLevel(), 1e-6);
        // This level is built with true, unlike ServerLevel's false, and the same effect gives it
        // no food.
        Horse client = new Horse(new Level(Level.OVERWORLD, true));
        Host.food(client).setFoodLevel(10);
        client.addEffect(new MobEffectInstance(MobEffects.f_19618_, 1, 1));
        client.m_8119_();
        assertEquals(10, Host.food(client).getFoodLevel());
    }
}
