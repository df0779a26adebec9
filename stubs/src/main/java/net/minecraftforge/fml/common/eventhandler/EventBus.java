/*
 * Stand-in for Forge 1.12.2's event bus. An object registers its non-static @SubscribeEvent
 * methods, a Class its static ones; an event reaches every handler whose parameter type it is an
 * instance of (and, for a generic event, whose type argument matches), highest priority first.
 */
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
    private static final class Listener {
        final Object owner;
        final Method method;
        final EventPriority priority;
        final boolean receiveCanceled;

        Listener(Object owner, Method method, SubscribeEvent sub) {
            this.owner = owner;
            this.method = method;
            this.priority = sub.priority();
            this.receiveCanceled = sub.receiveCanceled();
        }
    }

    private final List<Listener> listeners = new ArrayList<Listener>();
    private final List<Object> registered = new ArrayList<Object>();

    public void register(Object target) {
        if (registered.contains(target)) return;
        registered.add(target);
        boolean isClass = target instanceof Class;
        Class<?> cls = isClass ? (Class<?>) target : target.getClass();
        for (Method m : allMethods(cls)) {
            SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
            // A @SubscribeEvent method without exactly one parameter is skipped silently; Forge
            // throws IllegalArgumentException on register.
            if (sub == null || m.getParameterTypes().length != 1) continue;
            if (Modifier.isStatic(m.getModifiers()) != isClass) continue;
            m.setAccessible(true);
            listeners.add(new Listener(isClass ? null : target, m, sub));
        }
    }

    private static List<Method> allMethods(Class<?> cls) {
        List<Method> out = new ArrayList<Method>();
        List<String> seen = new ArrayList<String>();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                String sig = m.getName() + java.util.Arrays.toString(m.getParameterTypes());
                if (seen.contains(sig)) continue;
                seen.add(sig);
                out.add(m);
            }
        }
        return out;
    }

    /** Returns true when the event was canceled. */
    public boolean post(Event event) {
        for (EventPriority priority : EventPriority.values()) {
            for (Listener l : new ArrayList<Listener>(listeners)) {
                if (l.priority != priority || !l.method.getParameterTypes()[0].isInstance(event)) continue;
                if (!matchesGeneric(l.method, event)) continue;
                if (event.isCanceled() && !l.receiveCanceled) continue;
                try {
                    l.method.invoke(l.owner, event);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                    if (cause instanceof Error) throw (Error) cause;
                    throw new RuntimeException(cause);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return event.isCanceled();
    }

    private static boolean matchesGeneric(Method m, Event event) {
        if (!(event instanceof GenericEvent)) return true;
        Type param = m.getGenericParameterTypes()[0];
        if (!(param instanceof ParameterizedType)) return true;
        Type arg = ((ParameterizedType) param).getActualTypeArguments()[0];
        if (arg instanceof ParameterizedType) arg = ((ParameterizedType) arg).getRawType();
        return !(arg instanceof Class) || arg == ((GenericEvent<?>) event).getGenericType();
    }
}
