// Stand-in for the game.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    void register(Object pTarget);

    <T> void addListener(Consumer<T> pListener);

    /**
     * Returns nothing here, where Forge's post reports whether the event was cancelled.
     */
    void post(Object pEvent);
}
