package com.quavinor.rlm;

import com.quavinor.rlm.client.gui.RLMGuiEditProfile;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;

/**
 * Makes the mod's GUIs by id. Id 0, which the ID card opens, is the profile editor; it is a client
 * screen only, so the server has no container for it.
 */
public class RLMModGuiHandler implements IGuiHandler {

	public static final int GUI_EDIT_PROFILE = 0;

	@Override
	public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
		return null;
	}

	@Override
	public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
		return ID == GUI_EDIT_PROFILE ? new RLMGuiEditProfile() : null;
	}

}
