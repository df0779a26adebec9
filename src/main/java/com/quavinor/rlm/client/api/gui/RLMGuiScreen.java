/*
 * Screen that holds two protected lists, text fields and RLMGuiElements, and forwards each update,
 * draw, click and key callback to every entry. It handles text fields first, then elements, each
 * in list order, so later entries draw over earlier ones. Key handling also cycles focus between
 * text fields on Tab. Helpers draw scaled text and stretch the mod background texture over a
 * rectangle.
 */
package com.quavinor.rlm.client.api.gui;

import java.io.IOException;
import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;

public class RLMGuiScreen extends GuiScreen
{
	// textures
	private final ResourceLocation MOD_GUI_BACKGROUND_TEXTURE = new ResourceLocation("rlm",
			"textures/gui/modguibackground.png");
	// fields
	protected ArrayList<GuiTextField> textFieldList = new ArrayList<>();
	protected ArrayList<RLMGuiElement> elementList = new ArrayList<>();

	@Override
	public void func_73876_c()
	{
		for (GuiTextField textField : textFieldList)
		{
			textField.func_146178_a();
		}

		for (RLMGuiElement element : elementList)
		{
			element.updateGui();
		}
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		// The base screen draws first, so fields and elements appear on top of what it draws.
		super.func_73863_a(mouseX, mouseY, partialTicks);
		for (GuiTextField textField : textFieldList)
		{
			textField.func_146194_f();
		}
		for (RLMGuiElement element : elementList)
		{
			element.drawScreen(mouseX, mouseY, partialTicks);
		}
	}

	@Override
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException
	{
		super.func_73864_a(mouseX, mouseY, mouseButton);
		for (GuiTextField textField : textFieldList)
		{
			textField.func_146192_a(mouseX, mouseY, mouseButton);
		}

		for (RLMGuiElement element : elementList)
		{
			element.onMouseClicked(mouseX, mouseY, mouseButton);
		}
	}

	@Override
	protected void func_73869_a(char typedChar, int keyCode) throws IOException
	{
		super.func_73869_a(typedChar, keyCode);
		// An index loop is needed because the Tab branch uses i to find the next field. Null
		// entries are skipped.
		for (int i = 0; i < textFieldList.size(); i++)
		{
			GuiTextField textField = textFieldList.get(i);
			if (textField != null)
			{
				// Each field receives the key before the Tab check, so the field about to lose
				// focus also gets the Tab key.
				textField.func_146201_a(typedChar, keyCode);
				// Allow tabbing between text fields
				if (keyCode == Keyboard.KEY_TAB && textField.func_146206_l())
				{
					textField.func_146195_b(false);
					// Focus moves to field i + 1, and from the last field back to the first; the
					// loop stops there, so the newly focused field does not take the same tab.
					if (i < textFieldList.size() - 1)
					{
						textFieldList.get(i + 1).func_146195_b(true);
					}
					else
					{
						textFieldList.get(0).func_146195_b(true);
					}
					break;
				}
			}
		}
	}

	protected void renderToolTip(Gui guiElement, int x, int y)
	{

	}

	public void drawScaledString(FontRenderer fontRendererIn, String text, int x, int y, int fontSize, int color)
	{
		GlStateManager.func_179094_E();
		// The coordinates are given after the scale, so they are multiplied too: with fontSize 2,
		// x 10 lands at 20. A zero third factor flattens depth.
		GlStateManager.func_179152_a(fontSize, fontSize, 0);
		super.func_73731_b(fontRendererIn, text, x, y, color);
		GlStateManager.func_179121_F();
	}

	public void drawModGuiBackgroundScaled(int posX, int posY, int width, int height)
	{
		Minecraft.func_71410_x().field_71446_o.func_110577_a(MOD_GUI_BACKGROUND_TEXTURE);
		// Width and height are also passed as the texture size, so the whole image is stretched
		// onto the rectangle rather than tiled.
		this.func_146110_a(posX, posY, 0.0F, 0.0F, width, height, width, height);
	}

}
