/*
 * Reroutes movement and tick hooks of every living entity. Plain travel is always cancelled and
 * handed to MixinCalls.travel, and ridden travel is redone in place. For Horse instances, jumping
 * and the end of each tick also call MixinCalls.jump and MixinCalls.tickFood.
 */
package dev.solvito.hungry_horses.mixins;

import dev.solvito.hungry_horses.MixinCalls;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin extends Entity {
	/**
	 * Holds the mixin's this typed as Entity so the instanceof checks against Horse compile. It
	 * refers to the same object.
	 */
	Entity entity = this;

	@Shadow
	protected abstract Vec3 m_274312_(Player p_278256_, Vec3 p_278630_);

	@Shadow
	protected abstract void m_274498_(Player p_278238_, Vec3 p_278175_);

	public LivingEntityMixin(EntityType<?> p_19870_, Level p_19871_) {
		super(p_19870_, p_19871_);
	}


	@Shadow
	public abstract void m_7910_(float p_21281_);

	@Shadow
	protected abstract float m_245547_(Player p_254059_);

	@Shadow
	public abstract void m_267651_(boolean p_268032_);

	@Shadow
	public abstract void m_7023_(Vec3 p_21280_);

	/**
	 * This is a HEAD injection that does not cancel, so MixinCalls.jump runs first and the
	 * entity's own jump still follows.
	 */
	@Inject(method = "jumpFromGround", at = @At("HEAD"))
	public void jump(CallbackInfo info){
		if(entity instanceof Horse horse){
			MixinCalls.jump(horse);
		}
	}

	@Inject(method = "travel", at = @At("HEAD"), cancellable = true)
	public void travel(Vec3 vec3, CallbackInfo ci){
		// Cancelled for all living entities, not only horses, so MixinCalls.travel must produce
		// the movement of every kind of entity.
		ci.cancel();
		MixinCalls.travel((LivingEntity) entity, vec3);
	}

	/**
	 * Original body never runs; the rider's input feeds both tickRidden and travel.
	 */
	@Inject(method = "travelRidden", at = @At("HEAD"), cancellable = true)
	public void travelRidden(Player pPlayer, Vec3 pTravelVector, CallbackInfo ci) {
		ci.cancel();
		Vec3 vec3 = this.m_274312_(pPlayer, pTravelVector);
		this.m_274498_(pPlayer, vec3);
		// Only in this branch is the adjusted vector used for movement. The other branch discards
		// it after the ridden tick call.
		if (this.m_6109_()) {
			this.m_7910_(this.m_245547_(pPlayer));
			this.m_7023_(vec3);
		} else {
			// When not controlled locally, the motion is set to zero instead of moving.
			this.m_267651_(false);
			this.m_20256_(Vec3.f_82478_);
			this.m_146872_();
		}
	}

	/**
	 * Runs at TAIL, so the horse's food update happens after the rest of that tick's body has
	 * finished.
	 */
	@Inject(at = @At(value = "TAIL"), method = "tick")
	public void tick(CallbackInfo info){
		if(entity instanceof Horse horse){
			MixinCalls.tickFood(horse);
		}
	}

}
