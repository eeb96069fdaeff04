// Stand-in for the game.
package net.minecraftforge.common.capabilities;

import java.util.HashMap;
import java.util.Map;

public class CapabilityManager {
    private static final Map<String, Capability<?>> CAPABILITIES = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> Capability<T> get(CapabilityToken<T> pToken) {
        return (Capability<T>) get(pToken.getType());
    }

    static Capability<?> get(String pType) {
        return CAPABILITIES.computeIfAbsent(pType, type -> new Capability<>());
    }
}
