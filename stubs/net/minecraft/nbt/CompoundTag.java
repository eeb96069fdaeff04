// Stand-in for the game.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    public void m_128405_(String pKey, int pValue) {
        values.put(pKey, pValue);
    }

    public void m_128350_(String pKey, float pValue) {
        values.put(pKey, pValue);
    }

    /**
     * Takes only a CompoundTag and returns nothing; the game's takes any tag.
     */
    public void put(String pKey, CompoundTag pValue) {
        values.put(pKey, pValue);
    }

    public int m_128451_(String pKey) {
        return values.get(pKey) instanceof Integer value ? value : 0;
    }

    public float m_128457_(String pKey) {
        return values.get(pKey) instanceof Float value ? value : 0;
    }

    public CompoundTag getCompound(String pKey) {
        return values.get(pKey) instanceof CompoundTag value ? value : null;
    }
}
