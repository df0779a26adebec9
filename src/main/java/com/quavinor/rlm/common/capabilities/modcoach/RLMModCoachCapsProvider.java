/*
 * Attaches one coach instance to its holder and serialises it. The instance comes from the
 * registered capability's default factory, and NBT reads and writes go through the capability's
 * registered storage, so this class holds no format of its own.
 */
package com.quavinor.rlm.common.capabilities.modcoach;

import net.minecraft.nbt.NBTBase;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;

public class RLMModCoachCapsProvider implements ICapabilitySerializable<NBTBase> {

    /**
     * Forge fills this field when the capability is registered, and it stays null until then.
     */
    @CapabilityInject(IModCoach.class)
    public static final Capability<IModCoach> RLM_MOD_COACH_CAPS = null;

    /**
     * This runs at construction, so the capability must be registered before any provider is
     * created, or this line throws NullPointerException.
     */
    private IModCoach instance = RLM_MOD_COACH_CAPS.getDefaultInstance();

    @Override
    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        return capability == RLM_MOD_COACH_CAPS;
    }

    @Override
    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        // This returns the same instance on every call, so changes made through it are what
        // serializeNBT later writes.
        return capability == RLM_MOD_COACH_CAPS ? RLM_MOD_COACH_CAPS.<T> cast(this.instance) : null;
    }

    @Override
    public NBTBase serializeNBT() {
        return RLM_MOD_COACH_CAPS.getStorage().writeNBT(RLM_MOD_COACH_CAPS, this.instance, null);
    }

    @Override
    public void deserializeNBT(NBTBase nbt) {
        RLM_MOD_COACH_CAPS.getStorage().readNBT(RLM_MOD_COACH_CAPS, this.instance, null, nbt);
    }

}
