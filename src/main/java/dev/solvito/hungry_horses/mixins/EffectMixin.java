/*
 * Before every effect tick on a Horse, passes the entity, the effect and its amplifier to
 * MixinCalls.performEffect. The callback is not cancelled, so the effect's own tick logic still
 * runs afterwards, for horses and all other entities alike.
 */
package dev.solvito.hungry_horses.mixins;

import dev.solvito.hungry_horses.MixinCalls;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.horse.Horse;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MobEffect.class)
public class EffectMixin {

	@Inject(method = "applyEffectTick", at =  @At(value = "HEAD"))
	public void performEffect(LivingEntity pLivingEntity, int pAmplifier, CallbackInfo info){
	    if(pLivingEntity instanceof Horse){
			MixinCalls.performEffect(pLivingEntity, (MobEffect)(Object)this, pAmplifier);
		}
	}

}
