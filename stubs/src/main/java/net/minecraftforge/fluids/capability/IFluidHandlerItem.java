/* Stand-in for Forge 1.12.2: the fluid handler of an item stack. */
package net.minecraftforge.fluids.capability;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public interface IFluidHandlerItem {
    int fill(FluidStack resource, boolean doFill);

    FluidStack drain(int maxDrain, boolean doDrain);

    ItemStack getContainer();
}
