package com.quavinor.rlm.client.gui.elements;

import com.quavinor.rlm.RealLifeMod;

import java.awt.Color;
import java.util.ArrayList;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.fml.client.config.GuiCheckBox;

/**
 * Groups GuiCheckBoxes under an optional title and places each one relative to the group origin.
 * Single-select is the default.
 */
public class GuiCheckBoxGroup extends Gui
{
	
	private boolean singleSelectOnly = true;
	private ArrayList<GuiCheckBox> checkBoxList = new ArrayList<>();
	private GuiScreen parentScreen = null;
	private String title;
	private int posX, posY;
	private boolean horizontalOrientation = false; // If false, List will use Vertical orientation
	

	public GuiCheckBoxGroup(GuiScreen parentScreen, int locationX, int locationY, boolean horizontalOrientation, String title)
	{
		this.parentScreen = parentScreen;
		this.posX = locationX;
		this.posY = locationY;
		this.horizontalOrientation = horizontalOrientation;
		this.title = title;
	}
	
	/**
	 * If true, selecting one GuiCheckBox will unselectAll others in this list
	 * @param singleSelectOnly
	 */
	public void setSingleSelectOnly(boolean singleSelectOnly)
	{
		this.singleSelectOnly = singleSelectOnly;
	}
	
	/**
	 * Add a GuiCheckBox to the list
	 * @param box
	 * @return true if successfully added, else false.
	 */
	public boolean addCheckBoxToGroup(GuiCheckBox box)
	{

		// Each box is offset by the group origin only when it is first added. A box added twice
		// would be shifted twice, so duplicates are refused.
		if(!this.checkBoxList.contains(box))
		{
			// In horizontal mode, boxes start 5 px to the right of the title text. For example, a
			// title 40 px wide at posX 10 moves a box with x 0 to 55.
			int offsetX = horizontalOrientation ? this.parentScreen.field_146297_k.field_71466_p.func_78256_a(title) + 5 : 5;
			// In vertical mode, boxes start one font line plus 5 px below posY. This space is kept
			// even when the title is empty.
			int offsetY = horizontalOrientation ? 5 : this.parentScreen.field_146297_k.field_71466_p.field_78288_b + 5;
			// The box's own x and y are read as offsets inside the group and become screen
			// positions from here on.
			box.field_146128_h = this.posX + offsetX + box.field_146128_h;
			box.field_146129_i = this.posY + offsetY + box.field_146129_i;
			this.checkBoxList.add(box);
			return true;
			
		} else
		{
			RealLifeMod.log(getClass(), "Could not add CheckBox to list, already added once.");
			return false;
		}
	}
	
	/**
	 * Draw all elements in the list
	 * @param x, y - This is just mouse tracking position, this does NOT set the origin of the GUI. 
	 * @param partialTicks
	 */
	public void drawScreen(int x, int y, float partialTicks)
	{
		if(!this.title.isEmpty())
		{
			this.func_73731_b(this.parentScreen.field_146297_k.field_71466_p, this.title, this.posX, this.posY, Color.white.getRGB());
		}
		
		for(GuiCheckBox checkBox : this.checkBoxList)
		{
			checkBox.func_191745_a(this.parentScreen.field_146297_k, x, y, partialTicks);
		}
	}
	
	/**
	 * Handles mouse clicks on this list. Only takes action if single select only.
	 * @param mouseX
	 * @param mouseY
	 * @param mouseButton
	 * @return true when event has been consumed, else false.
	 */
	public boolean mouseClicked(int mouseX, int mouseY, int mouseButton) 
	{
		// In multi-select mode no other box is changed, and the click is still reported as
		// consumed.
		if(!this.singleSelectOnly)
		{
			return true;
		}
		for(GuiCheckBox checkBox : this.checkBoxList)
		{
			// For the box under the cursor, every box with a different id is unchecked. Boxes
			// sharing its id keep their state. The result is true even when no box was hit.
			if(checkBox.func_146116_c(this.parentScreen.field_146297_k, mouseX, mouseY))
			{
				for(GuiCheckBox box : this.checkBoxList)
				{
					if(box.field_146127_k != checkBox.field_146127_k)
					{
						box.setIsChecked(false);
					}
				}
			}
		}
		return true;
	}
	
	public GuiCheckBox getCheckBox(int i)
	{
		// Index follows insertion order. An index out of range throws.
		return this.checkBoxList.get(i);
	}
	
	/**
	 * True if at least one box is checked, and false for an empty group.
	 */
	public boolean isBoxChecked()
	{
		for(GuiCheckBox checkBox : this.checkBoxList)
		{
			if(checkBox.isChecked())
				return true;
		}

		return false;
	}
}
