// Stand-in for the game.
package net.minecraft.util;

/**
 * The game's Mth reads sines from a table; these are exact.
 */
public class Mth {
    public static float m_14089_(float pValue) {
        return (float) Math.cos(pValue);
    }

    public static float m_14031_(float pValue) {
        return (float) Math.sin(pValue);
    }
}
