/*
 * Client-side key handling with two bindings. On each key input event both bindings are checked:
 * one opens the profile edit screen, and the other sends two boolean life-capability packets to
 * the server. The constructor is the only place that registers the bindings with the client
 * registry.
 */
package com.quavinor.rlm.handlers;

import com.quavinor.rlm.client.gui.RLMGuiEditProfile;
import com.quavinor.rlm.common.capabilities.RLMCapabilityHandler;
import com.quavinor.rlm.network.packethandling.RLMPacketHandler;
import com.quavinor.rlm.network.packethandling.capabilities.SendCapsValueToSide;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.relauncher.Side;

import org.lwjgl.input.Keyboard;

@Mod.EventBusSubscriber(modid = "rlm", value = Side.CLIENT)
public class RLMKeyHandler
{
	private static final KeyBinding KEY_GUI_PROFILE_EDIT = new KeyBinding("key.gui.open", Keyboard.KEY_I, "key.rlm.category");
	private static final KeyBinding KEY_PLAYER_PEE = new KeyBinding("key.player.urinate", Keyboard.KEY_P, "key.rlm.category.player");
	
	/**
	 * Registration happens in the instance constructor while the event handler is static, so the
	 * bindings are registered only if something constructs this class.
	 */
	public RLMKeyHandler()
	{
		registerKeybindings();
	}
	
	private void registerKeybindings()
	{
		ClientRegistry.registerKeyBinding(KEY_GUI_PROFILE_EDIT);
		ClientRegistry.registerKeyBinding(KEY_PLAYER_PEE);
	}
	
	@SubscribeEvent
	public static void onKeyPressed(InputEvent.KeyInputEvent event)
	{
		// Both bindings are checked independently on every key event, so both actions can fire
		// from the same event.
		if(KEY_GUI_PROFILE_EDIT.func_151468_f())
		{
			Minecraft.func_71410_x().func_147108_a(new RLMGuiEditProfile());
		}
		
		if(KEY_PLAYER_PEE.func_151468_f())
		{
			// Two separate packets set "activepeeing" and then "peeing" to the text "true" with
			// type "boolean". Their last flag is true, as in the thirst confirmation packet.
			RLMPacketHandler.INSTANCE.sendToServer(new SendCapsValueToSide(RLMCapabilityHandler.RLM_LIFE_CAP, "activepeeing", "true", "boolean", true));
			RLMPacketHandler.INSTANCE.sendToServer(new SendCapsValueToSide(RLMCapabilityHandler.RLM_LIFE_CAP, "peeing", "true", "boolean", true));
		}
	}
}
