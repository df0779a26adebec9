/*
 * Player inventory screen that adds an "RLM Gui" button in the bottom-right corner. Drawing and
 * button presses are passed straight to the inventory screen.
 */
package com.quavinor.rlm.client.gui;

import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.entity.player.EntityPlayer;

public class RLMSurvivalGui extends GuiInventory {

	int currentTab = 0;
	
	public RLMSurvivalGui(EntityPlayer player)
	{
		super(player);
	}

    @Override
    public void func_73866_w_()
    {
        super.func_73866_w_();

        // The id is the list size when the button is added. The button is a tenth of the screen
        // wide, flush right, 25px above the bottom.
        this.field_146292_n.add(new GuiButton(this.field_146292_n.size(), this.field_146294_l - this.field_146294_l / 10, this.field_146295_m - 25, this.field_146294_l / 10, 20, "RLM Gui"));
    }
    
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
    	super.func_73863_a(mouseX, mouseY, partialTicks);
    }
    
    @Override
    protected void func_146284_a(GuiButton button) throws IOException
    {
    	super.func_146284_a(button);
    }
}
