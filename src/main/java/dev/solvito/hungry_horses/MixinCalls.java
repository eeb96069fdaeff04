/*
 * Static hooks that keep per-horse hunger state in the capability from
 * Providers.HorseCapabilityProvider.CAPABILITY: food level, saturation, exhaustion and a food
 * timer. jump, performEffect, onFoodEaten and addMovementStat raise food or exhaustion. tickFood
 * spends exhaustion in steps of 4, first from saturation and then from food, and deals damage
 * while food is empty. travel performs a full movement step itself, then charges the horse's
 * displacement through addMovementStat and sends the hunger values in a HorseServerPacket. Some
 * entity members are reached through reflected Method objects; if an invocation throws, the trace
 * is printed and a fallback value is used.
 */
package dev.solvito.hungry_horses;

import dev.solvito.hungry_horses.capability.HorseCapability;
import dev.solvito.hungry_horses.capability.IHorseCapability;
import dev.solvito.hungry_horses.capability.Providers;
import dev.solvito.hungry_horses.network.HorseServerPacket;
import dev.solvito.hungry_horses.network.Network;

import java.lang.reflect.Method;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.animal.FlyingAnimal;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;

public class MixinCalls {

    /**
     * A fixed UUID keeps the modifier's identity the same on every tick. As an ADDITION of -0.07,
     * it lowers an attribute of 0.08 to 0.01.
     */
    public static final UUID SLOW_FALLING_ID = UUID.fromString("A5B6CF2A-2F7C-31EF-9022-7C3E7D5E6ABA");
    public static final AttributeModifier SLOW_FALLING = new AttributeModifier(SLOW_FALLING_ID, "Slow falling acceleration reduction", -0.07, AttributeModifier.Operation.ADDITION);

    /**
     * Each Method is looked up once, when the class is initialised, and travel invokes each one
     * inside its own try block.
     */
    public static final Method getWaterSlowDown = ObfuscationReflectionHelper.findMethod(LivingEntity.class, "m_6108_");
    public static final Method isAffectedByFluids = ObfuscationReflectionHelper.findMethod(LivingEntity.class, "m_6129_");
    public static final Method getFallDamageSound = ObfuscationReflectionHelper.findMethod(LivingEntity.class, "m_5896_",int.class);
    public static final Method setSharedFlag = ObfuscationReflectionHelper.findMethod(Entity.class, "m_20115_", int.class, boolean.class);
    public static final Method getBlockPosBelowThatAffectsMyMovement = ObfuscationReflectionHelper.findMethod(Entity.class, "m_20099_");


    public static void jump(Horse horse) {
        // This uses get() instead of orElse, so a horse without the capability throws
        // NoSuchElementException here rather than being skipped.
        IHorseCapability horseCapability = horse.getCapability(Providers.HorseCapabilityProvider.CAPABILITY).resolve().get();
        // A jump costs 0.2 exhaustion above 0.6 and 0.05 otherwise, which is 20 or 80 jumps per
        // 4-point step in tickFood.
        if (horse.m_6113_() > 0.6) {
            horseCapability.addExhaustion(0.2f);
        } else {
            horseCapability.addExhaustion(0.05f);
        }
    }

    public static void performEffect(LivingEntity horse, MobEffect effect, int level) {
        IHorseCapability horseCapability = horse.getCapability(Providers.HorseCapabilityProvider.CAPABILITY).resolve().orElse(null);
        if (horseCapability == null) return;
        // For the first effect, level 0 adds 1 food and 1 saturation, and level 2 adds 3 food.
        // This only happens while the level's f_46443_ flag is false.
        if (effect == MobEffects.f_19618_) {
            if (!horse.m_9236_().f_46443_) {
                horseCapability.addFood(level + 1);
                horseCapability.addSaturation(1F);
            }
        } else if (effect == MobEffects.f_19612_) {
            // The second effect adds 0.005 exhaustion per level step, e.g. 0.01 at level 1,
            // whatever f_46443_ is.
            horseCapability.addExhaustion(0.005F * (level + 1));
        }
    }

    public static void onFoodEaten(Horse horse, ItemStack stack) {
        IHorseCapability horseCapability = horse.getCapability(Providers.HorseCapabilityProvider.CAPABILITY).resolve().orElse(null);
        if (horseCapability == null) return;
        // The stack's item must return FoodProperties from m_41473_, because the result is read
        // directly.
        FoodProperties food = stack.m_41720_().m_41473_();
        horseCapability.addFood(food.m_38744_());
        horseCapability.addSaturation(food.m_38745_());
    }

    public static void tickFood(Horse horse) {
        IHorseCapability horseCapability = horse.getCapability(Providers.HorseCapabilityProvider.CAPABILITY).resolve().orElse(null);
        if (horseCapability == null) return;
        Difficulty difficulty = horse.m_9236_().m_46791_();
        // All four values are read before any update, so the starvation check below sees the food
        // level from the start of the call even if this call lowers it to 0.
        float exhaustionLevel = horseCapability.getFoodExhaustionLevel();
        float saturationLevel = horseCapability.getFoodSaturationLevel();
        int foodLevel = horseCapability.getFoodLevel();
        int tickTimer = horseCapability.getFoodTimer();
        // At most one 4-point step is spent per call: exhaustion 9.0 with saturation 2.0 becomes
        // 5.0 and 1.0, and the rest waits for later calls. Food drops only once saturation is 0,
        // never on peaceful, and is clamped at 0.
        if (exhaustionLevel > 4.0F) {
            horseCapability.setFoodExhaustionLevel(exhaustionLevel - 4.0F);
            if (saturationLevel > 0.0F) {
                horseCapability.setFoodSaturationLevel(Math.max(saturationLevel - 1.0F, 0.0F));
            } else if (difficulty != Difficulty.PEACEFUL) {
                horseCapability.setFoodLevel(Math.max(foodLevel - 1, 0));
            }
        }

        // While food is 0 the timer counts up on each call. It reads 80 on the 81st call, which
        // tries to deal damage and restarts the count, so damage comes at most once per 81 calls.
        if (foodLevel <= 0) {
            horseCapability.setFoodTimer(tickTimer + 1);
            if (tickTimer >= 80) {
                // && binds tighter than ||, so damage applies when m_21223_ exceeds 10, always on
                // hard, or on normal while it exceeds 1. On easy at 8, nothing happens.
                if (horse.m_21223_() > 10.0F || difficulty == Difficulty.HARD || horse.m_21223_() > 1.0F && difficulty == Difficulty.NORMAL) {
                    horse.m_6469_(horse.m_269291_().m_269064_(), 1.0f);
                }
                horseCapability.setFoodTimer(0);
            }
        } else {
            // Any positive food level restarts the count, so the 81 starving calls must come in a
            // row.
            horseCapability.setFoodTimer(0);
        }
    }


    // Reimplements the living entity movement step, then records horse exhaustion and syncs it to the server
    public static void travel(LivingEntity entity, Vec3 pTravelVector) {
        // The start position is kept so the displacement after the step can be charged as
        // exhaustion.
        double oldX = entity.m_20185_();
        double oldY = entity.m_20186_();
        double oldZ = entity.m_20189_();


        // Velocity changes and the move happen only when m_6109_ is true; the code after this
        // block runs either way.
        if (entity.m_6109_()) {
            double gravity = 0.08D;
            AttributeInstance gravity_attrib = entity.m_21051_(ForgeMod.ENTITY_GRAVITY.get());
            // falling is fixed from the vertical velocity before any movement and is reused by
            // every m_20994_ call below.
            boolean falling = entity.m_20184_().f_82480_ <= 0.0D;
            // When falling with f_19591_, SLOW_FALLING goes to m_22118_ unless m_22109_ is true
            // for it, and f_19789_ is zeroed. Otherwise it goes to m_22130_ when m_22109_ is true,
            // so the value read next reflects this tick.
            if (falling && entity.m_21023_(MobEffects.f_19591_)) {
                if (!gravity_attrib.m_22109_(SLOW_FALLING))
                    gravity_attrib.m_22118_(SLOW_FALLING);
                entity.f_19789_ = 0.0F;
            } else if (gravity_attrib.m_22109_(SLOW_FALLING))
                gravity_attrib.m_22130_(SLOW_FALLING);

            gravity = gravity_attrib.m_22135_();
            FluidState fluidstate = entity.m_9236_().m_6425_(entity.m_20183_());
            // If the reflective call fails, the entity is treated as affected by fluids.
            boolean affectedByFluids = true;
            try {
                affectedByFluids = (boolean) isAffectedByFluids.invoke(entity);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The first test that holds picks the model: m_20069_, then m_20077_, then m_21255_,
            // and otherwise the friction-based step. Both fluid branches also need
            // affectedByFluids and a false m_203441_ for the current fluid state.
            if (entity.m_20069_() && affectedByFluids && !entity.m_203441_(fluidstate)) {
                double d8 = entity.m_20186_();
                // If the reflective call fails, f4 stays 0, which leaves f5 at 0 unless m_20142_
                // is true.
                float f4 = 0;
                try {
                    f4 = (float) getWaterSlowDown.invoke(entity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                float f5 = entity.m_20142_() ? 0.9F : f4;
                float f6 = 0.02F;
                // f7 is capped at 3 and halved when m_20096_ is false. It then pulls f5 toward
                // 0.546 and f6 toward m_6113_ by f7/3; with f7 = 1.5 and f5 = 0.8, f5 becomes 0.8
                // + (0.546 - 0.8) * 0.5 = 0.673.
                float f7 = (float) EnchantmentHelper.m_44922_(entity);
                if (f7 > 3.0F) {
                    f7 = 3.0F;
                }

                if (!entity.m_20096_()) {
                    f7 *= 0.5F;
                }

                if (f7 > 0.0F) {
                    f5 += (0.54600006F - f5) * f7 / 3.0F;
                    f6 += (entity.m_6113_() - f6) * f7 / 3.0F;
                }

                if (entity.m_21023_(MobEffects.f_19593_)) {
                    f5 = 0.96F;
                }

                // f6, scaled by SWIM_SPEED, is the acceleration passed to m_19920_ before the
                // move.
                f6 *= (float) entity.m_21051_(ForgeMod.SWIM_SPEED.get()).m_22135_();
                entity.m_19920_(f6, pTravelVector);
                entity.m_6478_(MoverType.SELF, entity.m_20184_());
                Vec3 vec31 = entity.m_20184_();
                boolean horizontalCollision = entity.f_19862_;
                if (entity.f_19862_ && entity.m_6147_()) {
                    vec31 = new Vec3(vec31.f_82479_, 0.2D, vec31.f_82481_);
                }

                // Horizontal velocity is scaled by f5 and vertical velocity by 0.8 before m_20994_
                // applies gravity.
                entity.m_20256_(vec31.m_82542_(f5, 0.800000011920929D, f5));
                Vec3 vec3 = entity.m_20994_(gravity, falling, entity.m_20184_());
                entity.m_20256_(vec3);
                // The test adds 0.6 to vertical velocity and subtracts the height gained this step
                // (current y minus d8). After a horizontal collision where m_20229_ holds,
                // vertical velocity becomes 0.3.
                if (horizontalCollision && entity.m_20229_(vec3.f_82479_, vec3.f_82480_ + (double) 0.6F - entity.m_20186_() + d8, vec3.f_82481_)) {
                    entity.m_20334_(vec3.f_82479_, 0.30000001192092896D, vec3.f_82481_);
                }

            } else if (entity.m_20077_() && affectedByFluids && !entity.m_203441_(fluidstate)) {
                double d7 = entity.m_20186_();
                entity.m_19920_(0.02F, pTravelVector);
                entity.m_6478_(MoverType.SELF, entity.m_20184_());

                // If m_204036_ for f_13132_ is at most m_20204_, velocity is scaled by 0.5, 0.8
                // and 0.5 and passed through m_20994_; otherwise the whole vector is halved.
                if (entity.m_204036_(FluidTags.f_13132_) <= entity.m_20204_()) {
                    entity.m_20256_(entity.m_20184_().m_82542_(0.5D, 0.800000011920929D, 0.5D));
                    Vec3 vec3 = entity.m_20994_(gravity, falling, entity.m_20184_());
                    entity.m_20256_(vec3);
                } else {
                    entity.m_20256_(entity.m_20184_().m_82490_(0.5D));
                }

                // Unless m_20068_ is true, a quarter of gravity is then taken off, which is 0.02
                // at gravity 0.08.
                if (!entity.m_20068_()) {
                    entity.m_20256_(entity.m_20184_().m_82520_(0.0D, -gravity / 4.0D, 0.0D));
                }

                Vec3 vec32 = entity.m_20184_();

                if (entity.f_19862_ && entity.m_20229_(vec32.f_82479_, vec32.f_82480_ + (double) 0.6F - entity.m_20186_() + d7, vec32.f_82481_)) {
                    entity.m_20334_(vec32.f_82479_, 0.30000001192092896D, vec32.f_82481_);
                }

            } else if (entity.m_21255_()) {
                Vec3 vec33 = entity.m_20184_();
                if (vec33.f_82480_ > -0.5D) {
                    entity.f_19789_ = 1.0F;
                }

                Vec3 vec34 = entity.m_20154_();
                // f8 is m_146909_ in radians. d0 is vec34's horizontal length, and d2 comes from
                // the current velocity.
                float f8 = entity.m_146909_() * ((float) Math.PI / 180F);
                double d0 = Math.sqrt(vec34.f_82479_ * vec34.f_82479_ + vec34.f_82481_ * vec34.f_82481_);
                double d2 = vec33.m_165924_();
                double d3 = vec34.m_82553_();
                float f9 = Mth.m_14089_(f8);
                // f9 is squared and scaled by min(1, d3 / 0.4), so d3 = 0.2 halves it.
                f9 = (float) ((double) f9 * (double) f9 * Math.min(1.0D, d3 / 0.4D));
                // Vertical velocity changes by gravity * (-1 + 0.75 * f9); at gravity 0.08 that is
                // -0.08 with f9 = 0 and -0.02 with f9 = 1.
                vec33 = entity.m_20184_().m_82520_(0.0D, gravity * (-1.0D + (double) f9 * 0.75D), 0.0D);
                if (vec33.f_82480_ < 0.0D && d0 > 0.0D) {
                    // While descending, d4 is added upward and along vec34's horizontal direction;
                    // vy = -0.5 with f9 = 1 gives d4 = 0.05.
                    double d4 = vec33.f_82480_ * -0.1D * (double) f9;
                    vec33 = vec33.m_82520_(vec34.f_82479_ * d4 / d0, d4, vec34.f_82481_ * d4 / d0);
                }

                // With f8 below 0, d9 is taken from velocity along vec34's horizontal direction,
                // and 3.2 * d9 is added vertically.
                if (f8 < 0.0F && d0 > 0.0D) {
                    double d9 = d2 * (double) (-Mth.m_14031_(f8)) * 0.04D;
                    vec33 = vec33.m_82520_(-vec34.f_82479_ * d9 / d0, d9 * 3.2D, -vec34.f_82481_ * d9 / d0);
                }

                // Horizontal velocity moves 10% of the way toward vec34's horizontal direction at
                // length d2.
                if (d0 > 0.0D) {
                    vec33 = vec33.m_82520_((vec34.f_82479_ / d0 * d2 - vec33.f_82479_) * 0.1D, 0.0D, (vec34.f_82481_ / d0 * d2 - vec33.f_82481_) * 0.1D);
                }

                // Drag scales velocity by 0.99 horizontally and 0.98 vertically before the move.
                entity.m_20256_(vec33.m_82542_(0.9900000095367432D, 0.9800000190734863D, 0.9900000095367432D));
                entity.m_6478_(MoverType.SELF, entity.m_20184_());
                if (entity.f_19862_ && !entity.m_9236_().f_46443_) {
                    double d10 = entity.m_20184_().m_165924_();
                    double d5 = d2 - d10;
                    // f10 turns the horizontal speed lost in a collision into damage: d2 = 0.8
                    // dropping to 0.2 gives 0.6 * 10 - 3 = 3, and a loss of 0.3 or less gives
                    // nothing.
                    float f10 = (float) (d5 * 10.0D - 3.0D);
                    if (f10 > 0.0F) {
                        // f_11689_ is the sound used if the reflective call fails.
                        SoundEvent event = SoundEvents.f_11689_.get();
                        try {
                            event = (SoundEvent) getFallDamageSound.invoke(entity, (int) f10);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        entity.m_5496_(event, 1.0F, 1.0F);
                        entity.m_6469_(entity.m_269291_().m_269515_(), f10);
                    }
                }

                if (entity.m_20096_() && !entity.m_9236_().f_46443_) {
                    try {
                        // Shared flag 7 is cleared through the reflected method once m_20096_ is
                        // true and f_46443_ is false.
                        setSharedFlag.invoke(entity, 7, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } else {
                // If the reflective call fails, friction is read at the origin block position.
                BlockPos blockpos = new BlockPos(0, 0, 0);
                try {
                    blockpos = (BlockPos) getBlockPosBelowThatAffectsMyMovement.invoke(entity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                float f = entity.m_9236_().m_8055_(blockpos).getFriction(entity.m_9236_(), blockpos, entity);
                // With m_20096_ true, friction is multiplied by 0.91, so 0.6 gives 0.546;
                // otherwise 0.91 alone is the horizontal factor.
                float f1 = entity.m_20096_() ? f * 0.91F : 0.91F;
                Vec3 vec35 = entity.m_21074_(pTravelVector, f);
                double d9 = vec35.f_82480_;
                if (entity.m_21023_(MobEffects.f_19620_)) {
                    // f_19620_ moves vertical velocity 20% toward 0.05 * (m_19564_ + 1), which is
                    // +0.01 from 0 when m_19564_ is 0.
                    d9 += (0.05D * (double) (entity.m_21124_(MobEffects.f_19620_).m_19564_() + 1) - vec35.f_82480_) * 0.2D;
                    entity.f_19789_ = 0.0F;
                } else if (entity.m_9236_().f_46443_ && !entity.m_9236_().m_46805_(blockpos)) {
                    if (entity.m_20186_() > (double) entity.m_9236_().m_141937_()) {
                        d9 = -0.1D;
                    } else {
                        d9 = 0.0D;
                    }
                } else if (!entity.m_20068_()) {
                    d9 -= gravity;
                }
                // When m_147223_ is true the velocity is stored unscaled; otherwise horizontal
                // velocity is multiplied by f1 and vertical velocity by 0.98.
                if (entity.m_147223_()) {
                    entity.m_20334_(vec35.f_82479_, d9, vec35.f_82481_);
                } else {
                    entity.m_20334_(vec35.f_82479_ * (double) f1, d9 * (double) 0.98F, vec35.f_82481_ * (double) f1);
                }

            }
        }

        // This runs for every entity, including when m_6109_ was false.
        entity.m_267651_(entity instanceof FlyingAnimal);
        if (entity instanceof Horse horse) {
            addMovementStat(horse, entity.m_20185_() - oldX, entity.m_20186_() - oldY, entity.m_20189_() - oldZ);
            // A missing capability falls back to a new HorseCapability, so the packet then carries
            // that object's initial values.
            IHorseCapability horseCapability = entity.getCapability(Providers.HorseCapabilityProvider.CAPABILITY).resolve().orElse(new HorseCapability());
            // A packet goes out on every call for a horse, carrying m_19879_, all four hunger
            // values and the key from m_46472_.
            Network.INSTANCE.sendToServer(new HorseServerPacket(horse.m_19879_(), horseCapability.getFoodLevel(), horseCapability.getFoodSaturationLevel(), horseCapability.getFoodExhaustionLevel(), horseCapability.getFoodTimer(), horse.m_9236_().m_46472_()));
        }

    }


    public static void addMovementStat(Horse horseEntity, double dx, double dy, double dz) {
        // With no capability, exhaustion goes into a new HorseCapability that is then discarded.
        // Nothing is charged while m_20159_ is true.
        IHorseCapability horseCapability = horseEntity.getCapability(Providers.HorseCapabilityProvider.CAPABILITY).resolve().orElse(new HorseCapability());
        if (!horseEntity.m_20159_()) {
            double d3 = dx * dx + dy * dy + dz * dz;
            // distanceReference is the displacement length in hundredths, rounded: a move of (0.3,
            // 0, 0.4) has length 0.5 and gives 50. Moves under 0.005 give 0 and cost nothing.
            int distanceReference = (int) Math.round(Math.sqrt(d3) * 100.0D);
            // Only the first matching state charges: m_6069_, then f_13131_, then m_20069_, then
            // m_20096_. If none holds, no distance cost is added.
            if (horseEntity.m_6069_()) {
                if (distanceReference > 0)
                    horseCapability.addExhaustion(0.00001f * distanceReference * 0.01F);
            } else if (horseEntity.m_204029_(FluidTags.f_13131_)) {
                if (distanceReference > 0) {
                    horseCapability.addExhaustion(0.000011f * distanceReference * 0.01F);
                }
            } else if (horseEntity.m_20069_()) {
                if (distanceReference > 0) {
                    horseCapability.addExhaustion(0.00001f * distanceReference * 0.01F);
                }
            } else if (horseEntity.m_20096_()) {
                if (distanceReference > 0) {
                    // On m_20096_ above 60, the cost is 0.0001 * 80 * 0.01 = 0.00008 for a value
                    // of 80, so 50,000 such calls fill one 4-point step in tickFood. With m_6047_
                    // the rate is 0.
                    if (distanceReference > 60) {
                        horseCapability.addExhaustion(0.0001f * distanceReference * 0.01F);
                    } else if (horseEntity.m_6047_()) {
                        horseCapability.addExhaustion(0.0000f * distanceReference * 0.01F);
                    } else {
                        horseCapability.addExhaustion(0.00001f * distanceReference * 0.01F);
                    }
                }
            }

            // m_30616_ adds a flat 0.2 or 0.05, as jump does, but chooses by distanceReference
            // above 60 and adds it on top of any branch above.
            if (horseEntity.m_30616_()) {
                if (distanceReference > 60) {
                    horseCapability.addExhaustion(0.2f);
                } else {
                    horseCapability.addExhaustion(0.05f);
                }
            }
        }
    }

}
