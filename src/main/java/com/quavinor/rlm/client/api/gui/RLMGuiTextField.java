/*
 * Holds a FormatedGuiText loaded from a file at construction and draws its lines in white, one
 * font height apart, starting at a stored position.
 */
package com.quavinor.rlm.client.api.gui;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;

public class RLMGuiTextField extends Gui
{
	private int posX;
	private int posY;

	private int width;
	private int height;

	private Color backgroundColor;
	private boolean isEditable;

	private FormatedGuiText formattedText;

	private boolean isAnimated;
	private boolean autoScroll;

	public RLMGuiTextField(Minecraft mc, int x, int y, int w, int h, ResourceLocation textFileLocation, boolean autoscroll)
	{
		// The text is loaded only here; setSizeAndPosition changes the layout but never reloads
		// the file.
		formattedText = new FormatedGuiText(mc, textFileLocation);
		setSizeAndPosition(x, y, w, h, autoscroll);
	}

	public void setSizeAndPosition(int x, int y, int w, int h, boolean autoscroll)
	{
		this.posX = x;
		this.posY = y;
		this.width = w;
		this.height = h;
		this.autoScroll = autoscroll;
	}

	public void drawTextBox(FontRenderer fontRenderIn)
	{
		GlStateManager.func_179094_E();
		// After this translation, line positions are relative to posX, posY: with a font height of
		// 9, line index 2 is drawn 18 pixels below posY.
		GlStateManager.func_179109_b(posX, posY, 0.0F);
		for (int lineIndex = 0; lineIndex < formattedText.numLines(); lineIndex++)
		{
			this.func_73731_b(fontRenderIn, formattedText.getFullyFormattedString(formattedText.preformattedLines.get(lineIndex)),
					0, fontRenderIn.field_78288_b * lineIndex, Color.white.getRGB());
		}
		GlStateManager.func_179121_F();
	}

}
