/*
 * Client-only Forge GUI factory that reports the mod as having a config screen and builds an
 * RLMGuiModConfig with the calling screen as its parent.
 */
package com.quavinor.rlm.client.gui;

import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.fml.client.IModGuiFactory;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class RLMModGuiFactory implements IModGuiFactory {

    @Override
    public void initialize(Minecraft minecraftInstance) {
    	
    }

    @Override
    public GuiScreen createConfigGui(GuiScreen parentScreen) {
        return new RLMGuiModConfig(parentScreen);
    }

    @Override
    public boolean hasConfigGui() {
        return true;
    }

    @Override
    public Set<RuntimeOptionCategoryElement> runtimeGuiCategories() {
        // Returns null rather than an empty set, so no runtime option categories are offered.
        return null;
    }
}
