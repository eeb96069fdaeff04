// Stand-in for the game.
package net.minecraft.world.item;

import net.minecraft.world.food.FoodProperties;

public class Item {
    private final FoodProperties food;

    public Item(FoodProperties pFood) {
        food = pFood;
    }

    public FoodProperties m_41473_() {
        return food;
    }
}
