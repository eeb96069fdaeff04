/*
 * Gives its owner one food-state object, exposes it only for the horse capability, and saves and
 * restores its four values in a compound tag under fixed keys.
 */
package dev.solvito.hungry_horses.capability;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

public class Providers {

	/**
	 * Provides and serializes the horse capability.
	 */
	public static class HorseCapabilityProvider implements ICapabilityProvider, ICapabilitySerializable<CompoundTag>{

		/**
		 * Resolved once when the class loads, and getCapability matches requests against it by
		 * reference.
		 */
		public static Capability<IHorseCapability> CAPABILITY = CapabilityManager.get(new CapabilityToken<IHorseCapability>(){});

		IHorseCapability instance = new HorseCapability();

		@Nonnull
		@Override
		public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
			// Any other capability gets an empty result. The supplier returns the same instance
			// every time, so all callers share one state.
			return cap == CAPABILITY ? LazyOptional.of(() -> instance) : LazyOptional.empty();
		}

		@Override
		public CompoundTag serializeNBT() {
			final CompoundTag nbt = new CompoundTag();
			// These four key names must match the ones read in deserializeNBT, or saved values are
			// not restored on reload.
			nbt.m_128405_("foodLevel", instance.getFoodLevel());
			nbt.m_128405_("foodTimer", instance.getFoodTimer());
			nbt.m_128350_("saturationLevel", instance.getFoodSaturationLevel());
			nbt.m_128350_("foodExhaustionLevel", instance.getFoodExhaustionLevel());
			return nbt;
		}

		@Override
		public void deserializeNBT(CompoundTag tag) {
			// Overwrites every field of the shared instance, so the tag is expected to have the
			// layout serializeNBT writes.
			instance.setFoodLevel(tag.m_128451_("foodLevel"));
			instance.setFoodTimer(tag.m_128451_("foodTimer"));
			instance.setFoodSaturationLevel(tag.m_128457_("saturationLevel"));
			instance.setFoodExhaustionLevel(tag.m_128457_("foodExhaustionLevel"));
		}
	}

}
