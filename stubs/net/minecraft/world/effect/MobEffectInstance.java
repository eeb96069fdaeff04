// Stand-in for the game.
package net.minecraft.world.effect;

/**
 * The game's instance also keeps ambient, particle and icon flags.
 */
public class MobEffectInstance {
    public final MobEffect effect;
    public int duration;
    private final int amplifier;

    public MobEffectInstance(MobEffect pEffect, int pDuration, int pAmplifier) {
        effect = pEffect;
        duration = pDuration;
        amplifier = pAmplifier;
    }

    public int m_19564_() {
        return amplifier;
    }
}
