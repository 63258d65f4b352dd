// Stand-in for Forge's EventBus.
package net.minecraftforge.eventbus.api.bus;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.*;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraftforge.eventbus.api.listener.EventListener;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;

public class BusGroup {
    private List<EventListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * The lookup argument is ignored in this stub, while Forge's EventBus uses it to reach
     * listener methods.
     */
    public Collection<EventListener> register(MethodHandles.Lookup lookup, Object owner) { return register(owner); }
    public void unregister(Collection<EventListener> removed) { listeners.removeAll(removed); }

    public Collection<EventListener> register(Object owner) {
        boolean statics = owner instanceof Class;
        List<EventListener> added = new ArrayList<>();
        for (Method method : (statics ? (Class<?>) owner : owner.getClass()).getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == statics) added.add(new EventListener(statics ? null : owner, method));
        }
        listeners.addAll(added);
        return added;
    }

    public void post(Object event) {
        for (EventListener listener : listeners) {
            try {
                if (listener.method().getParameterTypes()[0].isInstance(event)) listener.method().invoke(listener.owner(), event);
            } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
        }
    }
}
