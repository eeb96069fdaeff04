// Stand-in for the game.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;

public class LivingEntity extends Entity {
    public Vec3 input = Vec3.f_82478_;
    public boolean jumping;
    public Player rider;
    /**
     * Health is a plain field here and the maximum is fixed. The game keeps health in synced
     * entity data and reads the maximum from an attribute.
     */
    public float health = 20, maxHealth = 20;
    private float speed;
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();

    public LivingEntity(EntityType<?> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public void addEffect(MobEffectInstance pEffect) {
        // Replaces any instance of the same effect and returns nothing. The game's merges with an
        // existing instance and returns whether it applied.
        effects.put(pEffect.effect, pEffect);
    }

    public void m_8119_() {
        effects.values().removeIf(effect -> {
            effect.effect.m_6742_(this, effect.m_19564_());
            return --effect.duration <= 0;
        });
        if (jumping && onGround) {
            m_6135_();
        }
        if (rider != null) {
            m_274466_(rider, input);
        } else {
            m_7023_(input);
        }
    }

    protected void m_6135_() {
        m_20334_(deltaMovement.f_82479_, 0.42, deltaMovement.f_82481_);
    }

    public void m_7023_(Vec3 pInput) {
        m_21074_(pInput, 0.6F);
    }

    private void m_274466_(Player pPlayer, Vec3 pInput) {
        m_7023_(m_274312_(pPlayer, pInput));
    }

    protected Vec3 m_274312_(Player pPlayer, Vec3 pInput) {
        return pPlayer.input;
    }

    protected void m_274498_(Player pPlayer, Vec3 pInput) {
    }

    protected float m_245547_(Player pPlayer) {
        return speed;
    }

    public LivingEntity m_6688_() {
        return rider;
    }

    public void m_7910_(float pSpeed) {
        speed = pSpeed;
    }

    public float m_6113_() {
        return speed;
    }

    public void m_267651_(boolean pFlying) {
    }

    public AttributeInstance m_21051_(Attribute pAttribute) {
        return attributes.computeIfAbsent(pAttribute, AttributeInstance::new);
    }

    public double m_21133_(Attribute pAttribute) {
        return m_21051_(pAttribute).m_22135_();
    }

    public boolean m_21023_(MobEffect pEffect) {
        return effects.containsKey(pEffect);
    }

    public MobEffectInstance m_21124_(MobEffect pEffect) {
        return effects.get(pEffect);
    }

    public boolean m_203441_(FluidState pFluid) {
        return false;
    }

    public boolean m_6147_() {
        return false;
    }

    public Vec3 m_20994_(double pGravity, boolean pFalling, Vec3 pMovement) {
        return m_20068_() || m_20142_() ? pMovement : pMovement.m_82520_(0, -pGravity / 16, 0);
    }

    public boolean m_21255_() {
        return fallFlying;
    }

    public Vec3 m_21074_(Vec3 pInput, float pFriction) {
        m_19920_(onGround ? speed * (0.21600002F / (pFriction * pFriction * pFriction)) : 0.02F, pInput);
        m_6478_(MoverType.SELF, deltaMovement);
        return deltaMovement;
    }

    public boolean m_147223_() {
        return false;
    }

    public float m_21223_() {
        return health;
    }

    public float m_21233_() {
        return maxHealth;
    }

    public void m_5634_(float pAmount) {
        health = Math.min(health + pAmount, maxHealth);
    }

    public boolean m_6469_(DamageSource pSource, float pAmount) {
        health -= pAmount;
        return true;
    }

    protected float m_6108_() {
        return 0.8F;
    }

    public boolean m_6129_() {
        return true;
    }

    protected SoundEvent m_5896_(int pHeight) {
        return new SoundEvent();
    }
}
