/*
 * Text field that also draws labelText in white to its left: the label ends 2 pixels before
 * field_146209_f and is vertically centred on field_146210_g plus half of field_146219_i.
 */
package com.quavinor.rlm.client.api.gui;

import java.awt.Color;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiTextField;

public class GuiCustomTextField extends GuiTextField
{
	private FontRenderer fontRenderer = null;
	private String labelText;

	public GuiCustomTextField(int componentId, FontRenderer fontRendererIn, int x, int y, int width, int height,
			String labelText)
	{
		super(componentId, fontRendererIn, x, y, width, height);
		fontRenderer = fontRendererIn;
		this.labelText = labelText;
	}

	@Override
	public void func_146194_f()
	{
		super.func_146194_f();
		// The label's width is subtracted from the field's left edge, so longer labels extend
		// further left instead of overlapping the box.
		func_73731_b(fontRenderer, labelText, field_146209_f - 2 - fontRenderer.func_78256_a(labelText),
				field_146210_g + field_146219_i / 2 - fontRenderer.field_78288_b / 2, Color.white.getRGB());
	}

}
