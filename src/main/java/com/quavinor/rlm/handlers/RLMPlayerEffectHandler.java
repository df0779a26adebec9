/*
 * Holds a shared static list of player effects and calls handle on each one, in list order, when
 * handleEffects runs. createFX picks a random point around a living entity from its two size
 * fields.
 */
package com.quavinor.rlm.handlers;

import com.quavinor.rlm.common.capabilities.life.ILife;
import com.quavinor.rlm.common.capabilities.life.RLMLifeCapsProvider;

import java.util.ArrayList;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "rlm")
public class RLMPlayerEffectHandler
{
	/**
	 * This list is public and static, so effects added by any caller are handled together. Adding
	 * to or removing from it during handleEffects throws ConcurrentModificationException from the
	 * for-each loop.
	 */
	public static ArrayList<RLMPlayerEffect> playerEffects = new ArrayList<RLMPlayerEffect>();
	
	public static void createFX(EntityLivingBase entityLiving)
	{
		// X and Z fall uniformly in [-w, w) with w = field_70130_N. For example, w 0.6 and
		// nextFloat 0.25 give 0.25 * 1.2 - 0.6 = -0.3. Y falls in [0, field_70131_O).
		float rndX = entityLiving.func_70681_au().nextFloat() * entityLiving.field_70130_N * 2.0F - entityLiving.field_70130_N;
        float rndY = entityLiving.func_70681_au().nextFloat() * entityLiving.field_70131_O;
        float rndZ = entityLiving.func_70681_au().nextFloat() * entityLiving.field_70130_N * 2.0F - entityLiving.field_70130_N;
        
        // Callers must pass a player, because this cast runs before the instanceof check below.
        ILife lifeCaps = ((EntityPlayer)entityLiving).getCapability(RLMLifeCapsProvider.RLM_LIFE_CAPS, ((EntityPlayer)entityLiving).func_174811_aO());
		
		// For an entity that is a player but not the server-side player class, the Y offset is
		// flipped below zero.
		if(entityLiving instanceof EntityPlayer && !(entityLiving instanceof EntityPlayerMP))
		{
			rndY = -rndY;
		}
	}
	
	public static void handleEffects()
	{
		for(RLMPlayerEffect effect : playerEffects)
		{
			effect.handle();
		}
	}
}
