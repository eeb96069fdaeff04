// Stand-in for the game.
package net.minecraft.world.item;

import net.minecraft.world.food.FoodProperties;

public class Items {
    public static final Item f_42405_ = new Item(null), f_42501_ = new Item(null);
    public static final Item f_42410_ = new Item(new FoodProperties(4, 0.3F)), f_42677_ = new Item(new FoodProperties(6, 1.2F));
    public static final Item f_42436_ = new Item(new FoodProperties(4, 1.2F)), f_42437_ = new Item(new FoodProperties(4, 1.2F));
}
