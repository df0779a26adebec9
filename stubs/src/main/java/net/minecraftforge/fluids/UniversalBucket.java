/* Stand-in for Forge 1.12.2: a container item that holds one capacity of any fluid in its NBT. */
package net.minecraftforge.fluids;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class UniversalBucket extends Item {
    private final int capacity;
    private final ItemStack empty;
    private final boolean nbtSensitive;

    public UniversalBucket(int capacity, ItemStack empty, boolean nbtSensitive) {
        this.capacity = capacity;
        this.empty = empty;
        this.nbtSensitive = nbtSensitive;
    }

    public int getCapacity() { return capacity; }

    public ItemStack getEmpty() { return empty; }

    public FluidStack getFluid(ItemStack container) {
        return container.func_77942_o() ? FluidStack.loadFluidStackFromNBT(container.func_77978_p().func_74775_l("Fluid")) : null;
    }
}
