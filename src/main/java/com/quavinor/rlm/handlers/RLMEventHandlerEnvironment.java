/*
 * Exposes one static biome temperature shared by all callers. getTemperatureFromSurroundings
 * returns it whatever player is passed, and the server tick method has an empty body.
 */
package com.quavinor.rlm.handlers;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

@Mod.EventBusSubscriber(modid = "rlm", value = Side.SERVER)
public class RLMEventHandlerEnvironment
{
	public static float biome_Temperature;
	
	public void updateEnvironment(TickEvent.ServerTickEvent event)
	{
		
	}
	
	public static float getTemperatureFromSurroundings(EntityPlayerMP player)
	{
		return biome_Temperature;
	}
}
