/*
 * Saves eleven life values from an ILife into one compound tag and restores them by the same keys.
 * Active peeing, gender, money and weight are not stored.
 */
package com.quavinor.rlm.common.capabilities.life;

import com.quavinor.rlm.RealLifeMod;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;

public class RLMLifeCapsStorage implements Capability.IStorage<ILife> {
	@Override
	public NBTBase writeNBT(Capability<ILife> capability, ILife instance, EnumFacing side) {
		
		RealLifeMod.log("Trying to write RLMLifeCapabilities to NBT");
		NBTTagCompound compound = new NBTTagCompound();
		
		compound.func_74778_a("name", instance.getName());
		compound.func_74778_a("surname", instance.getSurname());
		compound.func_74776_a("waterml", instance.getWater());
		compound.func_74768_a("heartrate", instance.getHeartRate());
		compound.func_74776_a("temperature", instance.getBodyTemp());
		compound.func_74776_a("bladderfill", instance.getBladderFill());
		compound.func_74776_a("tummyfill", instance.getTummyFillAmount());
		compound.func_74757_a("peeing", instance.getPeeing());
		compound.func_74757_a("sweating", instance.isSweating());
		compound.func_74768_a("sweatintensity", instance.getSweatIntensity());
		compound.func_74768_a("playerviewmode", instance.getPlayerViewMode());

		
		return compound;
	}
	
	@Override
	public void readNBT(Capability<ILife> capability, ILife instance, EnumFacing side, NBTBase nbt) {
		// The tag must be the compound written above, or the cast throws; missing keys read back
		// as 0, false or an empty string.
		NBTTagCompound compound = (NBTTagCompound) nbt;
		
		instance.setPlayerViewMode(compound.func_74762_e("playerviewmode"));
		// Intensity is set before sweating, and setSweating(false) zeroes intensity, so a saved
		// intensity only survives when sweating was saved as true.
		instance.setSweatIntensity(compound.func_74762_e("sweatintensity"));
		instance.setSweating(compound.func_74767_n("sweating"));
		instance.setPeeing(compound.func_74767_n("peeing"));
		instance.setTummyFillAmount(compound.func_74760_g("tummyfill"));
		instance.setBladderFill(compound.func_74760_g("bladderfill"));
		instance.setBodyTemp(compound.func_74760_g("temperature"));
		instance.setHeartRate(compound.func_74762_e("heartrate"));
		// setWater clamps a negative stored value to 0.
		instance.setWater(compound.func_74760_g("waterml"));
		instance.setSurname(compound.func_74779_i("surname"));
		instance.setName(compound.func_74779_i("name"));

		
		RealLifeMod.log("Succesfully read RLMLifeCapabilities from NBT!");
	}
}
