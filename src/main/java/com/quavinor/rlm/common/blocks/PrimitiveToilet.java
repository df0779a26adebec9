/*
 * Declares a block type whose constructor always passes a fixed material to Block; its single
 * overridden method only forwards its world, position and player to the base implementation.
 */
package com.quavinor.rlm.common.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class PrimitiveToilet extends Block {

    public PrimitiveToilet(Material materialIn) {
        super(Material.field_151575_d);
    }

    @Override
    public void func_180649_a(World worldIn, BlockPos pos, EntityPlayer playerIn) {
        super.func_180649_a(worldIn, pos, playerIn);
    }
}
