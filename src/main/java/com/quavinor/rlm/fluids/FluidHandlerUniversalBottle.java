/*
 * A fluid handler for a bottle item stack of a given capacity that limits which fluids may fill
 * it.
 */
package com.quavinor.rlm.fluids;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.templates.FluidHandlerItemStackSimple;

public class FluidHandlerUniversalBottle extends FluidHandlerItemStackSimple
{

	public FluidHandlerUniversalBottle(ItemStack container, int capacity)
	{
		super(container, capacity);
	}
	
	@Override
	public boolean canFillFluidType(FluidStack fluid)
    {
		// The filter accepts the registry's water, any fluid whose registered name is "milk", or
		// any fluid in Forge's set of bucket fluids. Every other fluid is refused.
		return fluid.getFluid() == FluidRegistry.WATER || fluid.getFluid().getName().equals("milk") || FluidRegistry.getBucketFluids().contains(fluid.getFluid());
    }
}
