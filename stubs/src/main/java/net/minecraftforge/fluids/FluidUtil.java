/* Stand-in for Forge 1.12.2: moving fluids between containers and the world. */
package net.minecraftforge.fluids;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;

public class FluidUtil {
    public static IFluidHandlerItem getFluidHandler(ItemStack stack) {
        return stack.getCapability(CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY, null);
    }

    public static FluidStack getFluidContained(ItemStack container) {
        if (container.func_190926_b()) return null;
        ItemStack single = container.func_77946_l();
        single.func_190920_e(1);
        IFluidHandlerItem handler = getFluidHandler(single);
        return handler == null ? null : handler.drain(Integer.MAX_VALUE, false);
    }

    /** Fills one of the container from a fluid source block, which the fill takes away. */
    public static FluidActionResult tryPickUpFluid(ItemStack emptyContainer, EntityPlayer player, World world, BlockPos pos, EnumFacing side) {
        if (emptyContainer.func_190926_b() || world == null || pos == null) return FluidActionResult.FAILURE;
        Block block = world.func_180495_p(pos).func_177230_c();
        // Only these two blocks give a fluid here; Forge takes any fluid block through the block's
        // fluid handler.
        Fluid fluid = block == Blocks.field_150355_j ? FluidRegistry.WATER : block == Blocks.field_150353_l ? FluidRegistry.LAVA : null;
        if (fluid == null) return FluidActionResult.FAILURE;
        ItemStack container = emptyContainer.func_77946_l();
        container.func_190920_e(1);
        IFluidHandlerItem handler = getFluidHandler(container);
        FluidStack source = new FluidStack(fluid, 1000);
        if (handler == null || handler.fill(source, false) != source.amount) return FluidActionResult.FAILURE;
        world.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
        handler.fill(source, true);
        if (player != null) player.func_184185_a(new SoundEvent(new ResourceLocation(fluid.getFillSound())), 1.0F, 1.0F);
        return new FluidActionResult(handler.getContainer());
    }
}
