/*
 * Attaches one ILife instance per provider, answers only for the injected life capability, and
 * passes NBT saving and loading to that capability's registered storage with no side.
 */
package com.quavinor.rlm.common.capabilities.life;

import net.minecraft.nbt.NBTBase;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;

/*
 * These Providers provide the "Life" Capability of the Hydration and Temperature management.
 */
public class RLMLifeCapsProvider implements ICapabilitySerializable<NBTBase> {
	
    @CapabilityInject(ILife.class)
    public static final Capability<ILife> RLM_LIFE_CAPS = null;
    
    /**
     * Built at construction from the capability's default instance, so Forge must have injected
     * the capability first; otherwise the static field is still null.
     */
    private ILife instance = RLM_LIFE_CAPS.getDefaultInstance();
    
	@Override
	public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
		return capability == RLM_LIFE_CAPS ? RLM_LIFE_CAPS.<T> cast(this.instance):null;
	}

	@Override
	public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
		return capability == RLM_LIFE_CAPS;
	}

	@Override
	public NBTBase serializeNBT() {
		
		return RLM_LIFE_CAPS.getStorage().writeNBT(RLM_LIFE_CAPS, this.instance, null);
	}

	@Override
	public void deserializeNBT(NBTBase nbt) {
		RLM_LIFE_CAPS.getStorage().readNBT(RLM_LIFE_CAPS, this.instance, null, nbt);
		
	}

}
