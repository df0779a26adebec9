/* Stand-in for Minecraft 1.12.2: the blocks the mod and the stand-in's commands use. */
package net.minecraft.init;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class Blocks {
    /**
     * Minecraft's Blocks has no such map; its blocks are looked up in the block registry.
     */
    public static final Map<String, Block> BY_NAME = new LinkedHashMap<String, Block>();
    public static final Block field_150350_a = add(new Block(Material.field_151579_a).named("air"));
    public static final Block field_150348_b = add(new Block(Material.field_151576_e).named("stone"));
    public static final Block field_150355_j = add(new Block(Material.field_151586_h).named("water"));
    public static final Block field_150358_i = add(new Block(Material.field_151586_h).named("flowing_water"));
    public static final Block field_150353_l = add(new Block(Material.field_151587_i).named("lava"));
    public static final Block field_150356_k = add(new Block(Material.field_151587_i).named("flowing_lava"));

    private static Block add(Block b) {
        BY_NAME.put(b.toString(), b);
        return b;
    }
}
