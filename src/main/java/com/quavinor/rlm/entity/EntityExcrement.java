/*
 * An entity that holds no data of its own: its init hook and both NBT hooks are empty, so nothing
 * extra is saved or loaded for it.
 */
package com.quavinor.rlm.entity;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityExcrement extends Entity
{

	public EntityExcrement(World worldIn)
	{
		super(worldIn);
	}
	
	protected void func_70088_a() {}
	
	protected void func_70037_a(NBTTagCompound compound) {}

	protected void func_70014_b(NBTTagCompound compound) {}

}
