/*
 * An entity for one of three kinds of infectious material, chosen at construction and returned by
 * getType. Only age and size pass through NBT, under the keys "age" and "size". The type,
 * numElements, density and resistantStrength fields are not written, so after a load they keep
 * whatever construction gave them.
 */
package com.quavinor.rlm.entity;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityInfectiousMaterial extends Entity
{
	
	public static enum Types
	{
		BACTERIA, VIRUS, PARASIT
	}
	
	private Types type;
	private int numElements;
	
	private int age;
	private int size;
	private int density;
	private int resistantStrength;

	public EntityInfectiousMaterial(World world, Types type)
	{
		super(world);
		this.type = type;
	}
	
	public Types getType()
	{
		return this.type;
	}

	@Override
	protected void func_70088_a()
	{
		
	}

	@Override
	protected void func_70037_a(NBTTagCompound compound)
	{
		// These keys match the ones written below. The compound's integer getter returns 0 for a
		// key that is missing.
		this.age = compound.func_74762_e("age");
		this.size = compound.func_74762_e("size");
	}

	@Override
	protected void func_70014_b(NBTTagCompound compound)
	{
		compound.func_74768_a("size", size);
		compound.func_74768_a("age", age);
	}

}
