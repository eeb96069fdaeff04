// Stand-in for the game.
package net.minecraftforge.event;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public class AttachCapabilitiesEvent<T> {
    private final T object;
    private final Map<ResourceLocation, ICapabilityProvider> capabilities = new LinkedHashMap<>();

    public AttachCapabilitiesEvent(T pObject) {
        object = pObject;
    }

    public T getObject() {
        return object;
    }

    public void addCapability(ResourceLocation pKey, ICapabilityProvider pProvider) {
        // A repeated key replaces the provider here, where Forge throws on a duplicate key.
        capabilities.put(pKey, pProvider);
    }

    public Map<ResourceLocation, ICapabilityProvider> getCapabilities() {
        return capabilities;
    }
}
