/*
 * Stand-in for Forge 1.12.2: registers capabilities and fills every @CapabilityInject field for
 * that type (static final ones included) in the loaded mods' classes, after their class is
 * initialised.
 */
package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import net.minecraftforge.fml.common.Loader;

public enum CapabilityManager {
    INSTANCE;

    private final Map<String, Capability<?>> providers = new HashMap<String, Capability<?>>();

    public <T> void register(Class<T> type, Capability.IStorage<T> storage, final Class<? extends T> implementation) {
        register(type, storage, new Callable<T>() {
            @Override
            public T call() throws Exception {
                return implementation.newInstance();
            }
        });
    }

    public <T> void register(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory) {
        String name = type.getName().intern();
        if (providers.containsKey(name)) throw new IllegalArgumentException("Cannot register a capability implementation multiple times : " + name);
        Capability<T> cap = new Capability<T>(name, storage, factory);
        providers.put(name, cap);
        for (Class<?> cls : Loader.capabilityInjectTargets()) {
            for (Field f : cls.getDeclaredFields()) {
                CapabilityInject inject = f.getAnnotation(CapabilityInject.class);
                // Non-static fields are skipped silently here, whereas Forge logs a warning for
                // each one.
                if (inject != null && inject.value() == type && Modifier.isStatic(f.getModifiers())) setStatic(f, cap);
            }
            for (Method m : cls.getDeclaredMethods()) {
                CapabilityInject inject = m.getAnnotation(CapabilityInject.class);
                if (inject != null && inject.value() == type) {
                    try {
                        m.setAccessible(true);
                        m.invoke(null, cap);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }

    /** Writes a static field, final or not, as Forge's injection does. */
    static void setStatic(Field f, Object value) {
        try {
            if (!Modifier.isFinal(f.getModifiers())) {
                f.setAccessible(true);
                f.set(null, value);
                return;
            }
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            Object unsafe = theUnsafe.get(null);
            Object base = unsafeClass.getMethod("staticFieldBase", Field.class).invoke(unsafe, f);
            long offset = (Long) unsafeClass.getMethod("staticFieldOffset", Field.class).invoke(unsafe, f);
            unsafeClass.getMethod("putObjectVolatile", Object.class, long.class, Object.class).invoke(unsafe, base, offset, value);
        } catch (Exception e) {
            throw new RuntimeException("Could not inject capability into " + f, e);
        }
    }
}
