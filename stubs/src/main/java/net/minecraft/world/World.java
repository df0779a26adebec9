/* Stand-in for Minecraft 1.12.2: a world, on the client (isRemote) or on the server. */
package net.minecraft.world;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.storage.WorldInfo;

public abstract class World {
    public final boolean field_72995_K;
    protected final WorldInfo field_72986_A;

    protected World(WorldInfo info, boolean isRemote) {
        this.field_72986_A = info;
        this.field_72995_K = isRemote;
    }

    public WorldInfo func_72912_H() { return field_72986_A; }

    public MinecraftServer func_73046_m() { return null; }

    public long func_72820_D() { return field_72986_A.worldTime; }

    public boolean func_72896_J() { return field_72986_A.raining; }

    public boolean func_175727_C(BlockPos pos) {
        return func_72896_J() && func_175678_i(pos) && field_72986_A.biome.func_180626_a(pos) >= 0.15F;
    }

    /** True when no block but air stands above the position. */
    public boolean func_175678_i(BlockPos pos) {
        for (int y = pos.func_177956_o() + 1; y < 256; y++) {
            if (func_180495_p(new BlockPos(pos.func_177958_n(), y, pos.func_177952_p())).func_185904_a() != Material.field_151579_a) return false;
        }
        return true;
    }

    public Biome func_180494_b(BlockPos pos) { return field_72986_A.biome; }

    public IBlockState func_180495_p(BlockPos pos) { return field_72986_A.getBlockState(pos); }

    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        field_72986_A.blocks.put(pos, state);
        return true;
    }

    /** On the client the particle shows; on a server world it reaches no one (WorldServer.func_175739_a sends particles). */
    public void func_175688_a(EnumParticleTypes type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... parameters) {
        if (field_72995_K) System.out.println(String.format("[particle] %s at %.2f %.2f %.2f", type, x, y, z));
    }

    /**
     * Steps along the segment block by block, as the game does: a solid block stops the ray; a
     * liquid source stops it only with stopOnLiquid. With nothing hit, the last block passed
     * through comes back as a MISS when returnLastUncollidableBlock is set, else null.
     */
    public RayTraceResult func_147447_a(Vec3d start, Vec3d end, boolean stopOnLiquid, boolean ignoreBlockWithoutBoundingBox, boolean returnLastUncollidableBlock) {
        double dx = end.field_72450_a - start.field_72450_a, dy = end.field_72448_b - start.field_72448_b, dz = end.field_72449_c - start.field_72449_c;
        double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
        int steps = Math.max(1, (int) (length / 0.01));
        BlockPos previous = null;
        RayTraceResult lastMiss = null;
        for (int i = 0; i <= steps; i++) {
            Vec3d at = new Vec3d(start.field_72450_a + dx * i / steps, start.field_72448_b + dy * i / steps, start.field_72449_c + dz * i / steps);
            BlockPos pos = new BlockPos(at.field_72450_a, at.field_72448_b, at.field_72449_c);
            if (pos.equals(previous)) continue;
            EnumFacing side = previous == null ? EnumFacing.UP : entered(previous, pos);
            previous = pos;
            Block block = func_180495_p(pos).func_177230_c();
            Material m = block.func_149688_o(block.func_176223_P());
            boolean source = block == Blocks.field_150355_j || block == Blocks.field_150353_l;
            if (m.func_76220_a() || (stopOnLiquid && m.func_76224_d() && source)) return new RayTraceResult(RayTraceResult.Type.BLOCK, at, side, pos);
            lastMiss = new RayTraceResult(RayTraceResult.Type.MISS, at, side, pos);
        }
        return returnLastUncollidableBlock ? lastMiss : null;
    }

    private static EnumFacing entered(BlockPos from, BlockPos to) {
        if (to.func_177958_n() != from.func_177958_n()) return to.func_177958_n() > from.func_177958_n() ? EnumFacing.WEST : EnumFacing.EAST;
        if (to.func_177956_o() != from.func_177956_o()) return to.func_177956_o() > from.func_177956_o() ? EnumFacing.DOWN : EnumFacing.UP;
        return to.func_177952_p() > from.func_177952_p() ? EnumFacing.NORTH : EnumFacing.SOUTH;
    }
}
