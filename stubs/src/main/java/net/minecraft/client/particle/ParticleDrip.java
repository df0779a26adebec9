/* Stand-in for Minecraft 1.12.2: a dripping water or lava particle. */
package net.minecraft.client.particle;

import net.minecraft.block.material.Material;
import net.minecraft.world.World;

public class ParticleDrip extends Particle {
    private final Material materialType;

    protected ParticleDrip(World worldIn, double xCoordIn, double yCoordIn, double zCoordIn, Material material) {
        super(worldIn, xCoordIn, yCoordIn, zCoordIn);
        this.materialType = material;
    }
}
