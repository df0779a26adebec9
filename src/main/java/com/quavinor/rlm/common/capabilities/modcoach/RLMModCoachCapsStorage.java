/*
 * Converts a coach instance to and from an NBT compound by copying each boolean flag through the
 * interface getters and setters. Writing builds a fresh compound with one boolean per flag.
 * Reading expects that same compound shape and the same keys, and sets every flag on the given
 * instance.
 */
package com.quavinor.rlm.common.capabilities.modcoach;

import com.quavinor.rlm.RealLifeMod;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;

public class RLMModCoachCapsStorage implements Capability.IStorage<IModCoach> {
    @Override
    public NBTBase writeNBT(Capability<IModCoach> capability, IModCoach instance, EnumFacing side) {
        RealLifeMod.log("Trying to write RLModCoachCaps to NBT");
        NBTTagCompound compound = new NBTTagCompound();

        // This is the only key shared with RLMModCoachCaps. The other keys are local to this
        // storage and must match readNBT exactly.
        compound.func_74757_a(RLMModCoachCaps.KEY_PROFILE_EDITED_INITIALLY, instance.getProfileEditedInitially());
        compound.func_74757_a("profilecomplete", instance.getProfileCompleted());

        compound.func_74757_a("knowsthirst", instance.getPlayerKnowsThirst());
        compound.func_74757_a("knowscirculation", instance.getPlayerKnowsCirculation());

        compound.func_74757_a("hasaccount", instance.getUserHasMOCAccount());

        return compound;
    }

    @Override
    public void readNBT(Capability<IModCoach> capability, IModCoach instance, EnumFacing side, NBTBase nbt) {
        // A tag that is not a compound throws ClassCastException here. A key missing from the
        // compound reads as false, so an empty compound resets all flags.
        NBTTagCompound compound = ((NBTTagCompound) nbt);

        instance.setUserHasMOCAccount(compound.func_74767_n("hasaccount"));
        instance.setPlayerKnowsCirculation(compound.func_74767_n("knowscirculation"));
        instance.setPlayerKnowsThirst(compound.func_74767_n("knowsthirst"));
        instance.setProfileCompleted(compound.func_74767_n("profilecomplete"));
        instance.setProfileEditedInitially(compound.func_74767_n("profileeditedinitially"));

        RealLifeMod.log("Succesfully read RLMModCoachCaps from NBT!");
    }
}
