/*
 * A drip particle for a given material, with a method that turns a yaw and a pitch in degrees into
 * the components of a unit direction vector.
 */
package com.quavinor.rlm.entity.particle;

import net.minecraft.block.material.Material;
import net.minecraft.client.particle.ParticleDrip;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

public class ParticleFluidDropColored extends ParticleDrip
{
	protected ParticleFluidDropColored(World worldIn, double xCoordIn, double yCoordIn, double zCoordIn, Material material, int colorRGB)
	{
		this(worldIn, xCoordIn, yCoordIn, zCoordIn, material);
	}
	
	protected ParticleFluidDropColored(World worldIn, double xCoordIn, double yCoordIn, double zCoordIn, Material material)
	{
		super(worldIn, xCoordIn, yCoordIn, zCoordIn, material);
	}
	
	public void emmitInDirection(float yaw, float pitch)
	{
		// The factor 0.017453292 is pi/180 and converts degrees to radians. For example, yaw 0 and
		// pitch 0 give (0, 0, 1), yaw 90 with pitch 0 gives (-1, 0, 0), and pitch 90 gives (0, -1,
		// 0) for any yaw.
		float motionX = -MathHelper.func_76126_a(yaw * 0.017453292F) * MathHelper.func_76134_b(pitch * 0.017453292F);
		float motionY = -MathHelper.func_76126_a(pitch * 0.017453292F);
		float motionZ = MathHelper.func_76134_b(yaw * 0.017453292F) * MathHelper.func_76134_b(pitch * 0.017453292F);
	}
}
