package com.quavinor.rlm.client.api.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;

import org.lwjgl.opengl.GL11;

public class RLMGui extends Gui
{
	/**
	 * Static, but assigned by the instance initializer, so it stays null until the first RLMGui or
	 * subclass instance is created.
	 */
	static FontRenderer fontRenderer = null;

	{
		fontRenderer = Minecraft.func_71410_x().field_71466_p;
	}

	public RLMGui()
	{
	}

	public static void drawCustomLine(int startX, int endX, int startY, int endY, int color)
	{
		// A line drawn upwards swaps both ends, so that the rows run down from its upper end.
		if (endY < startY)
		{
			int i = startY;
			startY = endY;
			endY = i;
			i = startX;
			startX = endX;
			endX = i;
		}
		int numStepsX = endX - startX;
		int currentStep = 0;
		for (int iY = 0; iY < endY - startY; iY++)
		{
			int lastStep = currentStep;
			// x advances in proportion to the rows done; from (0,0) to (5,20), one pixel every 4 rows.
			currentStep = numStepsX * (iY + 1) / (endY - startY);
			// Each row is a rectangle 3 pixels wide ending at startX + currentStep, stretched to the
			// x of the row before where the line is wider than tall.
			Gui.func_73734_a(startX + Math.max(currentStep, lastStep - 1), startY + iY + 1, startX + Math.min(currentStep, lastStep + 1) - 3, startY + iY, color);
		}

	}

	public static void drawOutlineRect(int x, int y, int width, int height, int lineWidth, int colorRGB)
	{
		GL11.glPushMatrix();
		// Adjacent edges overlap at the corners by lineWidth.
		Gui.func_73734_a(x, y, x + width, y + lineWidth, colorRGB);// top
		Gui.func_73734_a(x + width - lineWidth, y, x + width, y + height, colorRGB);// right
		Gui.func_73734_a(x, y + height - lineWidth, x + width, y + height, colorRGB);// bottom
		Gui.func_73734_a(x, y, x + lineWidth, y + height, colorRGB);// left
		GL11.glPopMatrix();
	}
	
	
	
	
	public static void drawScaledStringInBounds(String formattedText, int x, int y, int width, int height, boolean dropShadow, boolean centered, int color)
	{
		int stringWidthNormalWithoutFormat = fontRenderer.func_78256_a(formattedText);
		int stringHeight = fontRenderer.field_78288_b;
		// Scales so the unscaled text width fills width; height is not used to limit the scale.
		float scaleFactor = (float)width / stringWidthNormalWithoutFormat;
		
		GL11.glPushMatrix();
		if (centered)
		{
			GL11.glTranslatef(x - stringWidthNormalWithoutFormat * scaleFactor / 2.0F, y - stringHeight * scaleFactor / 2.0F, 0);
		}
		else
		{
			GL11.glTranslatef(x - stringWidthNormalWithoutFormat * scaleFactor, y, 0);
		}

		GL11.glPushMatrix();
		GL11.glScalef(scaleFactor, scaleFactor, 1);
		fontRenderer.func_175065_a(formattedText, 0, 0, color, dropShadow);
		GL11.glPopMatrix();
		GL11.glPopMatrix();
		// Reset the GL color to white so later drawing is not tinted by the text color.
		GL11.glColor3f(1.0F, 1.0F, 1.0F);

	}

}
