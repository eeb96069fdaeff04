// Stand-in for the game.
package net.minecraft.world.entity;

import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class Entity {
    private static int nextId;
    public float f_19789_;
    public boolean f_19862_;
    /**
     * Position, motion and flags are public fields that tests set directly, where the game keeps
     * them behind methods.
     */
    public double x, y, z, fluidHeight;
    public float xRot, yRot;
    public Vec3 deltaMovement = Vec3.f_82478_;
    public boolean onGround, inWater, inLava, swimming, eyeInWater, sprinting, crouching, fallFlying, noGravity;
    public boolean controlledByLocalInstance = true;
    public Entity vehicle;
    private final int id = nextId++;
    private final Level level;
    private final Map<ResourceLocation, ICapabilityProvider> capabilities;

    /**
     * pEntityType is ignored here; the game's entity keeps its type.
     */
    public Entity(EntityType<?> pEntityType, Level pLevel) {
        level = pLevel;
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(this);
        MinecraftForge.EVENT_BUS.post(event);
        capabilities = event.getCapabilities();
    }

    public <T> LazyOptional<T> getCapability(Capability<T> pCapability) {
        for (ICapabilityProvider provider : capabilities.values()) {
            LazyOptional<T> found = provider.getCapability(pCapability, null);
            if (found.resolve().isPresent()) {
                return found;
            }
        }
        return LazyOptional.empty();
    }

    @SuppressWarnings("unchecked")
    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        capabilities.forEach((key, provider) -> {
            if (provider instanceof ICapabilitySerializable<?> serializable) {
                tag.put(key.toString(), ((ICapabilitySerializable<CompoundTag>) serializable).serializeNBT());
            }
        });
        return tag;
    }

    @SuppressWarnings("unchecked")
    public void load(CompoundTag pTag) {
        capabilities.forEach((key, provider) -> {
            if (provider instanceof ICapabilitySerializable<?> serializable && pTag.getCompound(key.toString()) != null) {
                ((ICapabilitySerializable<CompoundTag>) serializable).deserializeNBT(pTag.getCompound(key.toString()));
            }
        });
    }

    public Level m_9236_() {
        return level;
    }

    public int m_19879_() {
        return id;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    protected BlockPos m_20099_() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y - 0.5000001), (int) Math.floor(z));
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 pDeltaMovement) {
        deltaMovement = pDeltaMovement;
    }

    public void m_20334_(double pX, double pY, double pZ) {
        deltaMovement = new Vec3(pX, pY, pZ);
    }

    public void m_6478_(MoverType pType, Vec3 pMovement) {
        x += pMovement.f_82479_;
        y += pMovement.f_82480_;
        z += pMovement.f_82481_;
    }

    public void m_19920_(float pSpeed, Vec3 pInput) {
        deltaMovement = deltaMovement.m_82520_(pInput.f_82479_ * pSpeed, pInput.f_82480_ * pSpeed, pInput.f_82481_ * pSpeed);
    }

    public boolean m_20229_(double pX, double pY, double pZ) {
        return true;
    }

    public boolean m_20069_() {
        return inWater;
    }

    public boolean m_20077_() {
        return inLava;
    }

    public boolean m_6069_() {
        return swimming;
    }

    public boolean m_204029_(TagKey<Fluid> pTag) {
        return eyeInWater && pTag == FluidTags.f_13131_;
    }

    public double m_204036_(TagKey<Fluid> pTag) {
        return fluidHeight;
    }

    public double m_20204_() {
        return 0.4;
    }

    public boolean m_20096_() {
        return onGround;
    }

    public boolean m_20142_() {
        return sprinting;
    }

    public boolean m_6047_() {
        return crouching;
    }

    public boolean m_20159_() {
        return vehicle != null;
    }

    public boolean m_20068_() {
        return noGravity;
    }

    public Vec3 m_20154_() {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public float m_146909_() {
        return xRot;
    }

    public boolean m_6109_() {
        return controlledByLocalInstance;
    }

    protected void m_20115_(int pFlag, boolean pValue) {
        if (pFlag == 7) {
            fallFlying = pValue;
        }
    }

    protected void m_146872_() {
    }

    public void m_5496_(SoundEvent pSound, float pVolume, float pPitch) {
    }

    public void m_146850_(GameEvent pEvent) {
    }

    public DamageSources m_269291_() {
        return new DamageSources();
    }

    public double m_20208_(double pScale) {
        return x;
    }

    public double m_20187_() {
        return y;
    }

    public double m_20262_(double pScale) {
        return z;
    }
}
