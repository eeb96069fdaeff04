// Stand-in for the game.
package net.minecraft.world.effect;

public class MobEffects {
    /**
     * Plain effects, without the game's category and colour.
     */
    public static final MobEffect f_19591_ = new MobEffect(), f_19593_ = new MobEffect(), f_19612_ = new MobEffect(), f_19618_ = new MobEffect(), f_19620_ = new MobEffect();
}
