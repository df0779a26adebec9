/* Stand-in for Forge 1.12.2: the capability of item fluid handlers, which Forge registers itself. */
package net.minecraftforge.fluids.capability;

import net.minecraftforge.common.capabilities.Capability;

public class CapabilityFluidHandler {
    public static final Capability<IFluidHandlerItem> FLUID_HANDLER_ITEM_CAPABILITY = CapabilityAccess.create(IFluidHandlerItem.class);

    /** Makes Forge's own capabilities, which have no default instance and no storage. */
    static class CapabilityAccess {
        static <T> Capability<T> create(Class<T> type) {
            try {
                java.lang.reflect.Constructor<?> c = Capability.class.getDeclaredConstructor(String.class, Capability.IStorage.class, java.util.concurrent.Callable.class);
                c.setAccessible(true);
                @SuppressWarnings("unchecked")
                Capability<T> cap = (Capability<T>) c.newInstance(type.getName(), null, null);
                return cap;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
