/* Stand-in for Minecraft 1.12.2: the biome, of which only the temperature matters here (plains 0.8). */
package net.minecraft.world.biome;

import net.minecraft.util.math.BlockPos;

public class Biome {
    private float temperature;

    public Biome(float temperature) { this.temperature = temperature; }

    public float func_180626_a(BlockPos pos) { return temperature; }

    public void setTemperature(float temperature) { this.temperature = temperature; }
}
