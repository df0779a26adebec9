/*
 * Stand-in for Minecraft 1.12.2: what the client's and the server's world share in this stand-in:
 * the blocks (a flat world of stone below y 64 and air above, with the blocks set since), time,
 * rain and biome.
 */
package net.minecraft.world.storage;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;

public class WorldInfo {
    public final Map<BlockPos, IBlockState> blocks = new HashMap<BlockPos, IBlockState>();
    public long worldTime = 1000;
    public boolean raining;
    public final Biome biome = new Biome(0.8F);

    public IBlockState getBlockState(BlockPos pos) {
        IBlockState s = blocks.get(pos);
        if (s != null) return s;
        return (pos.func_177956_o() < 64 && pos.func_177956_o() >= 0 ? Blocks.field_150348_b : Blocks.field_150350_a).func_176223_P();
    }
}
