/* Stand-in for Minecraft 1.12.2: a client particle. */
package net.minecraft.client.particle;

import net.minecraft.world.World;

public class Particle {
    protected World field_187122_b;
    protected double field_187126_f, field_187127_g, field_187128_h;

    /**
     * Sets position only, unlike the game's constructor.
     */
    protected Particle(World worldIn, double posXIn, double posYIn, double posZIn) {
        this.field_187122_b = worldIn;
        this.field_187126_f = posXIn;
        this.field_187127_g = posYIn;
        this.field_187128_h = posZIn;
    }
}
