/*
 * Changes two horse behaviors. Ridden speed drops when the horse's stored food level is low, and
 * feeding a Horse (not other AbstractHorse kinds) is handled entirely here. Each recognised item
 * applies heal, age and temperGain amounts and adds food and saturation to the horse capability.
 * Both injections fetch the capability from the provider. When it is absent they fall back to a
 * new HorseCapability that is not attached to the horse, so feeding changes made then are lost.
 * The food level written by handleEating is what getRiddenSpeed reads on later calls.
 */
package dev.solvito.hungry_horses.mixins;

import dev.solvito.hungry_horses.capability.HorseCapability;
import dev.solvito.hungry_horses.capability.IHorseCapability;
import dev.solvito.hungry_horses.capability.Providers;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.food.Foods;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.gameevent.GameEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AbstractHorse.class)
public abstract class AbstractHorseMixin extends Animal{
	protected AbstractHorseMixin(EntityType<? extends Animal> pEntityType, Level pLevel) {
		super(pEntityType, pLevel);
	}

	@Shadow
	public abstract boolean m_30614_();

	@Shadow
	protected abstract void m_30610_();

	@Shadow
	public abstract int m_30653_(int  pAmount);

	@Shadow
	public abstract int m_30624_();

	@Shadow
	public abstract int m_7555_();

	/**
	 * The double cast lets the mixin, which the compiler sees as its own type, treat itself as the
	 * AbstractHorse it is merged into at runtime.
	 */
	AbstractHorse horse = (AbstractHorse) (Object) this;

	@Inject(method = "getRiddenSpeed", at = @At("RETURN"), cancellable = true)
	protected void getRiddenSpeed(Player pPlayer, CallbackInfoReturnable<Float> cir) {
		// Injected at RETURN, so whatever the target method computed is discarded and replaced by
		// the horse's attribute value, scaled when hungry.
		float speed = (float)horse.m_21133_(Attributes.f_22279_);
		IHorseCapability capability = horse.getCapability(Providers.HorseCapabilityProvider.CAPABILITY).resolve().orElse(new HorseCapability());
		// The threshold is inclusive. At food level 6 an attribute of 0.25 becomes 0.25 × 0.3 =
		// 0.075, while at level 7 the full 0.25 is returned.
		if(capability.getFoodLevel() <= 6){
			cir.setReturnValue(speed * 0.3f);
		}
		else{
			cir.setReturnValue(speed);
		}
	}

	@Inject(method = "handleEating", at = @At("HEAD"), cancellable = true)
	protected void handleEating(Player pPlayer, ItemStack pStack, CallbackInfoReturnable<Boolean> cir) {
		// Only Horse instances are handled here. For other subtypes no return value is set, so the
		// target method runs as usual. Setting a return value at the end cancels it.
		if(horse instanceof Horse) {
			boolean flag = false;
			float healAmount = 0.0F;
			int ageSeconds = 0;
			int temperGain = 0;
			// The branches are tested in order and at most one runs. An unmatched item leaves all
			// three amounts at zero and flag false, so the method returns false.
			if (pStack.m_150930_(Items.f_42405_)) {
				healAmount = 2F;
				ageSeconds = 20;
				temperGain = 3;
				IHorseCapability capability = horse.getCapability(Providers.HorseCapabilityProvider.CAPABILITY).resolve().orElse(new HorseCapability());
				// This is integer division: a food value of 5 adds 1 here, while the third branch
				// adds the full 5 from the same Foods entry.
				capability.addFood(Foods.f_38815_.m_38744_() / 3);
				capability.addSaturation(Foods.f_38815_.m_38745_() / 3);
			} else if (pStack.m_150930_(Items.f_42501_)) {
				healAmount = 1.0F;
				ageSeconds = 30;
				temperGain = 3;
				IHorseCapability capability = horse.getCapability(Providers.HorseCapabilityProvider.CAPABILITY).resolve().orElse(new HorseCapability());
				capability.addFood(1);
				capability.addSaturation(0.1f);
			} else if (pStack.m_150930_(Blocks.f_50335_.m_5456_())) {
				// temperGain stays 0 here, so hay never raises temper.
				healAmount = 20.0F;
				ageSeconds = 180;
				IHorseCapability capability = horse.getCapability(Providers.HorseCapabilityProvider.CAPABILITY).resolve().orElse(new HorseCapability());
				capability.addFood(Foods.f_38815_.m_38744_());
				capability.addSaturation(Foods.f_38815_.m_38745_());
			} else if (pStack.m_150930_(Items.f_42410_)) {
				healAmount = 3.0F;
				ageSeconds = 60;
				temperGain = 3;
				IHorseCapability capability = horse.getCapability(Providers.HorseCapabilityProvider.CAPABILITY).resolve().orElse(new HorseCapability());
				// From this branch on, food and saturation come from the held item's own
				// properties, not from a fixed Foods entry.
				FoodProperties food = pStack.m_41720_().m_41473_();
				capability.addFood(food.m_38744_());
				capability.addSaturation(food.m_38745_());
			} else if (pStack.m_150930_(Items.f_42677_)) {
				healAmount = 4.0F;
				ageSeconds = 60;
				temperGain = 5;
				// Runs only on the server side; flag marks the item as used even
				// if nothing else changes.
				if (!m_9236_().f_46443_ && m_30614_() && m_146764_() == 0 && !m_27593_()) {
					flag = true;
					m_27595_(pPlayer);
				}
				IHorseCapability capability = horse.getCapability(Providers.HorseCapabilityProvider.CAPABILITY).resolve().orElse(new HorseCapability());
				FoodProperties food = pStack.m_41720_().m_41473_();
				capability.addFood(food.m_38744_());
				capability.addSaturation(food.m_38745_());

			} else if (pStack.m_150930_(Items.f_42436_) || pStack.m_150930_(Items.f_42437_)) {
				healAmount = 10.0F;
				ageSeconds = 240;
				temperGain = 10;
				if (!m_9236_().f_46443_ && m_30614_() && m_146764_() == 0 && !m_27593_()) {
					flag = true;
					m_27595_(pPlayer);
				}
				IHorseCapability capability = horse.getCapability(Providers.HorseCapabilityProvider.CAPABILITY).resolve().orElse(new HorseCapability());
				FoodProperties food = pStack.m_41720_().m_41473_();
				capability.addFood(food.m_38744_());
				capability.addSaturation(food.m_38745_());
			}

			// healAmount is applied only while health is below max health; a zero amount never counts.
			if (m_21223_() < m_21233_() && healAmount > 0.0F) {
				m_5634_(healAmount);
				flag = true;
			}

			// This needs m_6162_() to hold and a positive ageSeconds, so the third branch, with
			// 180, can age the animal even though it gives no temperGain.
			if (m_6162_() && ageSeconds > 0) {
				// Particles are spawned on both sides; ageing up is limited to the server
				// side.
				m_9236_().m_7106_(ParticleTypes.f_123748_, m_20208_(1.0D), m_20187_() + 0.5D, m_20262_(1.0D), 0.0D, 0.0D, 0.0D);
				if (!m_9236_().f_46443_) {
					m_146758_(ageSeconds);
				}

				flag = true;
			}

			// Needs a positive temperGain, and either an earlier effect or an untamed horse, plus
			// temper below max temper.
			if (temperGain > 0 && (flag || !m_30614_()) && m_30624_() < m_7555_()) {
				flag = true;
				if (!m_9236_().f_46443_) {
					m_30653_(temperGain);
				}

			}
			// Any effect above causes one call to m_30610_ and one game event. The same flag is
			// the value returned to the caller.
			if (flag) {
				m_30610_();
				m_146850_(GameEvent.f_157806_);
			}

			cir.setReturnValue(flag);
		}

	}

}
