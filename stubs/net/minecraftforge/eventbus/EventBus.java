// Stand-in for the game.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private record Listener(Class<?> type, Consumer<Object> call) {
    }

    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public void register(Object pTarget) {
        Class<?> type = pTarget instanceof Class<?> c ? c : pTarget.getClass();
        for (Method method : type.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == (pTarget instanceof Class)) {
                listeners.add(new Listener(method.getParameterTypes()[0], event -> {
                    try {
                        method.invoke(pTarget, event);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e);
                    }
                }));
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> void addListener(Consumer<T> pListener) {
        listeners.add(new Listener(TypeResolver.resolveRawArgument(Consumer.class, pListener.getClass()), (Consumer<Object>) pListener));
    }

    @Override
    public void post(Object pEvent) {
        for (Listener listener : listeners) {
            // Matches by raw class only, so a listener gets every generic event of its class
            // whatever the type argument, and listeners run in registration order with no
            // priorities, unlike Forge.
            if (listener.type().isInstance(pEvent)) {
                listener.call().accept(pEvent);
            }
        }
    }
}
