package com.quavinor.rlm.client.gui;

import com.quavinor.rlm.RLMConfig;
import com.quavinor.rlm.RealLifeMod;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.common.config.ConfigElement;
import net.minecraftforge.fml.client.config.GuiConfig;
import net.minecraftforge.fml.client.config.IConfigElement;

/**
 * The mod's config screen, listing the settings of rlm.cfg from both its categories. Done posts
 * OnConfigChangedEvent, on which RLMConfig saves and re-reads the file.
 */
public class RLMGuiModConfig extends GuiConfig {

	public RLMGuiModConfig(GuiScreen parentScreen) {
		super(parentScreen, getConfigElements(), RealLifeMod.MODID, false, false, RealLifeMod.NAME);
	}

	private static List<IConfigElement> getConfigElements() {
		List<IConfigElement> elements = new ArrayList<IConfigElement>();
		elements.addAll(new ConfigElement(RLMConfig.config.getCategory("general")).getChildElements());
		elements.addAll(new ConfigElement(RLMConfig.config.getCategory("Mod Updates")).getChildElements());
		return elements;
	}

}
