package com.quavinor.rlm.common.capabilities;

import com.quavinor.rlm.common.capabilities.life.ILife;
import com.quavinor.rlm.common.capabilities.life.RLMLifeCapsProvider;
import com.quavinor.rlm.common.capabilities.modcoach.IModCoach;
import com.quavinor.rlm.common.capabilities.modcoach.RLMModCoachCapsProvider;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

/**
 * The annotation subscribes a class's static handlers only, and only on the dedicated server; these non-static
 * ones are subscribed on both sides through the instance that RLMServerProxy.init registers.
 */
@Mod.EventBusSubscriber(modid = "rlm", value = Side.SERVER)
public class RLMCapabilityHandler {

	/**
	 * Capability keys must differ; Forge rejects a duplicate key added to the same entity.
	 */
	public static final ResourceLocation RLM_LIFE_CAP = new ResourceLocation("rlm", "rlmlifecaps");
	public static final ResourceLocation RLM_MOD_COACH_CAP = new ResourceLocation("rlm", "rlmmodcoachcaps");

	@SubscribeEvent
	public void attachCapability(AttachCapabilitiesEvent<Entity> event) {
		// Only players get these capabilities; other entities are left untouched.
		if (!(event.getObject() instanceof EntityPlayer)) {
			return;
		}
		event.addCapability(RLM_LIFE_CAP, new RLMLifeCapsProvider());
		event.addCapability(RLM_MOD_COACH_CAP, new RLMModCoachCapsProvider());

	}

	@SubscribeEvent
	public void playerTickEvent(TickEvent.PlayerTickEvent event) {
		// Player ticks fire on both sides, at the start and at the end of each tick; life stats are
		// advanced only on the server, once a tick.
		if (event.side == Side.SERVER && event.phase == TickEvent.Phase.END) {
			EntityPlayer player = event.player;
			if (!player.func_184812_l_()) {
				// No hasCapability check is needed here because attachCapability gives every
				// player this capability.
				ILife lifeCaps = player.getCapability(RLMLifeCapsProvider.RLM_LIFE_CAPS, null);
				lifeCaps.doTick(player);
			}
		}
	}

	@SubscribeEvent
	public void playerJoinWorldEvent(EntityJoinWorldEvent event) {
		if (event.getEntity() instanceof EntityPlayer) {
			EntityPlayer player = (EntityPlayer)event.getEntity();
			// Checked before the get because this event fires for players as they join a world.
			if (player.hasCapability(RLMModCoachCapsProvider.RLM_MOD_COACH_CAPS, null)) {
				IModCoach modCoachCaps = player.getCapability(RLMModCoachCapsProvider.RLM_MOD_COACH_CAPS, null);
				if (!modCoachCaps.getProfileEditedInitially()) {
				}
			}
		}
	}

}
