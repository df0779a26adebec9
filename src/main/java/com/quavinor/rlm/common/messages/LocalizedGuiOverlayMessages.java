/*
 * Defines a push notification for the GUI overlay that introduces the thirst bar. When the player
 * confirms it, the client sends the server a capability-value packet marking the mod-coach field
 * "playerknowsthirst" as true.
 */
package com.quavinor.rlm.common.messages;

import com.mojang.realmsclient.gui.ChatFormatting;
import com.quavinor.rlm.client.gui.elements.GuiPushNotification;
import com.quavinor.rlm.common.capabilities.RLMCapabilityHandler;
import com.quavinor.rlm.network.packethandling.RLMPacketHandler;
import com.quavinor.rlm.network.packethandling.capabilities.SendCapsValueToSide;

public class LocalizedGuiOverlayMessages {

	/**
	 * The text, the number 10, the false flag and the "waterbar" key are passed straight to the
	 * GuiPushNotification constructor, and the anonymous subclass changes only the confirmation
	 * step.
	 */
	public static final GuiPushNotification THIRST_SYSTEM_INTRODUCTION = new GuiPushNotification("The " + ChatFormatting.BLUE + ChatFormatting.BOLD + "thirst bar" + ChatFormatting.RESET + " holds your current level of water." + "'\n'"
						+ "When it get's low you need to drink something." + "'\n'" + "Drinking nothing will cause " + ChatFormatting.UNDERLINE + "illness" + ChatFormatting.RESET + " and later " + ChatFormatting.UNDERLINE + "death" + ChatFormatting.RESET + "." + "'\n'" + "Press " + ChatFormatting.YELLOW + "'H'" + ChatFormatting.WHITE + " to hide this info!" , 10, false, "waterbar") {
	
			@Override
			public void onMessageConfirmed() {
				super.onMessageConfirmed();

				// The value travels as text together with its type name "boolean". The last
				// argument is true here, while the login handler in RLMEventHandler sends the same
				// field to the client with false.
				RLMPacketHandler.INSTANCE.sendToServer(new SendCapsValueToSide(RLMCapabilityHandler.RLM_MOD_COACH_CAP, "playerknowsthirst",  String.valueOf(true),  "boolean", true));
			}
			
		};
}
