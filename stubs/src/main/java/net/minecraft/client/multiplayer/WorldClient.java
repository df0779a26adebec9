/* Stand-in for Minecraft 1.12.2: the client's world (isRemote). */
package net.minecraft.client.multiplayer;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.storage.WorldInfo;

public class WorldClient extends World {
    public WorldClient(WorldInfo info) { super(info, true); }

    /** The blocks are the server's: a change made on the client alone does not take. */
    @Override
    public boolean func_175656_a(BlockPos pos, IBlockState state) { return false; }
}
