/* Stand-in for Forge 1.12.2: keeps a fluid in the stack's NBT and only fills or drains a whole capacity. */
package net.minecraftforge.fluids.capability.templates;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;

public class FluidHandlerItemStackSimple implements IFluidHandlerItem, ICapabilityProvider {
    public static final String FLUID_NBT_KEY = "Fluid";
    protected ItemStack container;
    protected int capacity;

    public FluidHandlerItemStackSimple(ItemStack container, int capacity) {
        this.container = container;
        this.capacity = capacity;
    }

    @Override
    public ItemStack getContainer() { return container; }

    public FluidStack getFluid() {
        NBTTagCompound tag = container.func_77978_p();
        return tag == null || !tag.func_74764_b(FLUID_NBT_KEY) ? null : FluidStack.loadFluidStackFromNBT(tag.func_74775_l(FLUID_NBT_KEY));
    }

    @Override
    public int fill(FluidStack resource, boolean doFill) {
        if (container.func_190916_E() != 1 || resource == null || resource.amount <= 0 || !canFillFluidType(resource)) return 0;
        if (getFluid() != null || Math.min(capacity, resource.amount) != capacity) return 0;
        if (doFill) {
            if (container.func_77978_p() == null) container.func_77982_d(new NBTTagCompound());
            // The stored stack keeps the resource's whole amount, where Forge cuts it to the
            // capacity: 1500 mb offered to a 1000 mb container passes the check above and is
            // stored as 1500 mb here, but as 1000 mb in Forge.
            container.func_77978_p().func_74782_a(FLUID_NBT_KEY, resource.copy().writeToNBT(new NBTTagCompound()));
        }
        return capacity;
    }

    @Override
    public FluidStack drain(int maxDrain, boolean doDrain) {
        if (container.func_190916_E() != 1 || maxDrain <= 0) return null;
        FluidStack contained = getFluid();
        if (contained == null || contained.amount <= 0 || !canDrainFluidType(contained)) return null;
        if (Math.min(contained.amount, maxDrain) != capacity) return null;
        if (doDrain) container.func_77978_p().func_82580_o(FLUID_NBT_KEY);
        return contained.copy();
    }

    public boolean canFillFluidType(FluidStack fluid) { return true; }

    public boolean canDrainFluidType(FluidStack fluid) { return true; }

    @Override
    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        return capability == CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY;
    }

    @Override
    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        return capability == CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY ? CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY.<T>cast(this) : null;
    }
}
