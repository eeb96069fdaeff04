// Stand-in for the game.
package net.minecraft.world.food;

public class Foods {
    public static final FoodProperties f_38815_ = new FoodProperties(5, 0.6F);
}
