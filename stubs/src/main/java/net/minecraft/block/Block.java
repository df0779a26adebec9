/* Stand-in for Minecraft 1.12.2: a kind of block, with one state. */
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Block {
    protected final Material field_149764_J;
    private String name = "block";
    /**
     * The only state; a Minecraft block can have many, from its state container.
     */
    private final IBlockState defaultState = new IBlockState() {
        @Override
        public Block func_177230_c() { return Block.this; }

        @Override
        public Material func_185904_a() { return field_149764_J; }

        @Override
        public String toString() { return name; }
    };

    public Block(Material material) { this.field_149764_J = material; }

    public Block named(String name) {
        this.name = name;
        return this;
    }

    public Material func_149688_o(IBlockState state) { return field_149764_J; }

    public IBlockState func_176223_P() { return defaultState; }

    public void func_180649_a(World worldIn, BlockPos pos, EntityPlayer playerIn) {
    }

    @Override
    public String toString() { return name; }
}
