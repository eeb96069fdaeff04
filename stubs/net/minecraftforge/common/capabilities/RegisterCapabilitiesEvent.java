// Stand-in for the game.
package net.minecraftforge.common.capabilities;

public class RegisterCapabilitiesEvent {
    public <T> void register(Class<T> pType) {
        CapabilityManager.get(pType.getName()).registered = true;
    }
}
