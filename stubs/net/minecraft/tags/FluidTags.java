// Stand-in for the game.
package net.minecraft.tags;

import net.minecraft.world.level.material.Fluid;

public class FluidTags {
    /**
     * Tags here hold only a name; the game's hold a registry and location.
     */
    public static final TagKey<Fluid> f_13131_ = new TagKey<>("water"), f_13132_ = new TagKey<>("lava");
}
