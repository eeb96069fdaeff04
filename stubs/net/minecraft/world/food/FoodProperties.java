// Stand-in for the game.
package net.minecraft.world.food;

public class FoodProperties {
    private final int nutrition;
    private final float saturationModifier;

    public FoodProperties(int pNutrition, float pSaturationModifier) {
        nutrition = pNutrition;
        saturationModifier = pSaturationModifier;
    }

    public int m_38744_() {
        return nutrition;
    }

    public float m_38745_() {
        return saturationModifier;
    }
}
