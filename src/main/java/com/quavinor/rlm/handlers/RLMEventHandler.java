/*
 * Listens to Forge player events and keeps the mod's life and mod-coach capabilities in step
 * between server and client. At login and at respawn the server sends the player's life values to
 * their client, and at login it also sends the thirst flag. Non-creative players may also get a
 * greeting that shows their water level. When a player is cloned after death, the old life values
 * are reset to their after-death defaults and handed over, and five coach flags are copied across.
 * Finishing a plain water bottle on the server passes a water value of 0.25 to the life
 * capability.
 */
package com.quavinor.rlm.handlers;

import com.mojang.realmsclient.gui.ChatFormatting;
import com.quavinor.rlm.RLMConfig;
import com.quavinor.rlm.RealLifeMod;
import com.quavinor.rlm.common.capabilities.RLMCapabilityHandler;
import com.quavinor.rlm.common.capabilities.life.ILife;
import com.quavinor.rlm.common.capabilities.life.RLMLifeCapsProvider;
import com.quavinor.rlm.common.capabilities.modcoach.IModCoach;
import com.quavinor.rlm.common.capabilities.modcoach.RLMModCoachCapsProvider;
import com.quavinor.rlm.network.packethandling.RLMPacketHandler;
import com.quavinor.rlm.network.packethandling.capabilities.SendCapsValueToSide;
import com.quavinor.rlm.network.packethandling.capabilities.SendLifeCapsToClientMessage;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.init.PotionTypes;
import net.minecraft.potion.PotionUtils;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.relauncher.Side;

@Mod.EventBusSubscriber(modid = "rlm")
public class RLMEventHandler
{
	/**
	 * Static and never cleared here, so the log line below is written at most once while the class
	 * stays loaded.
	 */
	private static boolean loggedMessage;

	/**
	 * This event fires for every entity that joins a world, not only for players, and the handler
	 * does nothing beyond the one-time log.
	 */
	@SubscribeEvent
	public static void checkPlayerExistsInDBonJoin(EntityJoinWorldEvent event) throws Exception
	{
		if(!loggedMessage)
		{
			RealLifeMod.log("Checking Database for existance of player... - OFF");
			loggedMessage = true;
		}
	}

	/** Greets a player who is not in creative mode and tells them their water level, if enabled in the config. */
	@SubscribeEvent
	public static void onPlayerLogsIn(PlayerEvent.PlayerLoggedInEvent event)
	{
		// The client's copy of the life values starts from the defaults; the saved ones follow here.
		RLMPacketHandler.INSTANCE.sendTo(new SendLifeCapsToClientMessage(event.player.getCapability(RLMLifeCapsProvider.RLM_LIFE_CAPS, null)), (EntityPlayerMP) event.player);
		// The coach's thirst flag too: the overlay reads the client's copy to queue the thirst introduction.
		RLMPacketHandler.INSTANCE.sendTo(new SendCapsValueToSide(RLMCapabilityHandler.RLM_MOD_COACH_CAP, "playerknowsthirst", String.valueOf(event.player.getCapability(RLMModCoachCapsProvider.RLM_MOD_COACH_CAPS, null).getPlayerKnowsThirst()), "boolean", false), (EntityPlayerMP) event.player);
		// Only players for whom this check is false get the greeting, while the two syncs above
		// run for every player.
		if(!event.player.func_184812_l_())
		{
			EntityPlayer player = event.player;
			ILife life = player.getCapability(RLMLifeCapsProvider.RLM_LIFE_CAPS, null);
			IModCoach coachCaps = player.getCapability(RLMModCoachCapsProvider.RLM_MOD_COACH_CAPS, null);

			if(RLMConfig.showWaterMessageOnLogin)
			{
				// The name, surname and water value come from the server's copy of the life
				// capability at the moment of login.
				String message = "Hey there " + life.getName() + " " + life.getSurname() + ".";
				String message2 = "You have got " + life.getWater() + " " + ChatFormatting.AQUA + " water" + ChatFormatting.RESET + " left.";

				player.func_145747_a(new TextComponentString(message));
				player.func_145747_a(new TextComponentString(message2));
			}
		}
	}

	@SubscribeEvent
	public static void onPlayerClone(net.minecraftforge.event.entity.player.PlayerEvent.Clone event)
	{
		// Clones that are not caused by death, such as a return from the End, skip all of the
		// copying below.
		if(event.isWasDeath())
		{
			EntityPlayer player = event.getEntityPlayer();
			ILife lifeCaps = player.getCapability(RLMLifeCapsProvider.RLM_LIFE_CAPS, player.func_174811_aO());
			ILife oldLifeCaps = event.getOriginal().getCapability(RLMLifeCapsProvider.RLM_LIFE_CAPS, event.getOriginal().func_174811_aO());

			// The reset is applied to the old capability first, so whatever cloneCaps takes from
			// it already has the after-death defaults.
			oldLifeCaps.setDefaultValuesAfterDeath();

			lifeCaps.cloneCaps(oldLifeCaps);

			IModCoach modCoachCaps = player.getCapability(RLMModCoachCapsProvider.RLM_MOD_COACH_CAPS, player.func_174811_aO());
			IModCoach oldModCoachCaps = event.getOriginal().getCapability(RLMModCoachCapsProvider.RLM_MOD_COACH_CAPS, event.getOriginal().func_174811_aO());
			// Each coach flag is copied by hand and none is reset, so a player keeps all five
			// across death. Any new flag added to IModCoach needs its own line here to survive
			// death.
			modCoachCaps.setProfileEditedInitially(oldModCoachCaps.getProfileEditedInitially());
			modCoachCaps.setProfileCompleted(oldModCoachCaps.getProfileCompleted());
			modCoachCaps.setPlayerKnowsThirst(oldModCoachCaps.getPlayerKnowsThirst());
			modCoachCaps.setPlayerKnowsCirculation(oldModCoachCaps.getPlayerKnowsCirculation());
			modCoachCaps.setUserHasMOCAccount(oldModCoachCaps.getUserHasMOCAccount());
		}
	}

	/** The respawned player's client starts from the defaults, as at login. */
	@SubscribeEvent
	public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event)
	{
		RLMPacketHandler.INSTANCE.sendTo(new SendLifeCapsToClientMessage(event.player.getCapability(RLMLifeCapsProvider.RLM_LIFE_CAPS, null)), (EntityPlayerMP) event.player);
	}

	/** A water bottle drunk to the end leaves a glass bottle; its water goes to the player who drank it, on the server. */
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void onPlayerFinishesUsingItem(LivingEntityUseItemEvent.Finish event)
	{
		// This stays true only when a player finished the item compared on the next line and its
		// potion type matches the check below. Any other entity or item leaves it false.
		boolean waterBottle = false;
		if(event.getEntity() instanceof EntityPlayer && event.getItem().func_77973_b() == Items.field_151068_bn)
		{
			if(PotionUtils.func_185191_c(event.getItem()) == PotionTypes.field_185230_b)
			{
				waterBottle = true;
			}
		}
		
		// The result stack is checked on its own. At LOWEST priority this runs after the other
		// subscribers, so if one of them changed the result to something else, no water is given.
		if(event.getResultStack().func_77973_b() == Items.field_151069_bo)
		{
			if(waterBottle)
			{
				// The world's remote flag must be false, so the update happens once, on the
				// server, and is sent to the client from there.
				if(!event.getEntity().field_70170_p.field_72995_K)
				{
					ILife lifeCaps = event.getEntity().getCapability(RLMLifeCapsProvider.RLM_LIFE_CAPS, null);

					// The cast holds because the entity was already checked to be a player and
					// this branch runs only on the server. As with the packets above, the value is
					// passed as text together with its type name.
					lifeCaps.updateCapsValueAndSendToSide("water", String.valueOf(0.25f), "float", Side.CLIENT, (EntityPlayerMP) event.getEntity());
				}
			}
		}
	}
}
