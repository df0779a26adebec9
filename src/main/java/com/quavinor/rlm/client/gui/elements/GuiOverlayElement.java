/*
 * Provides a base HUD overlay element that keeps a name, position, size and scale and draws itself
 * through doRender. doRender does nothing while the element is hidden. Otherwise it applies the
 * position and scale, draws a white outline when the element is highlighted or outline rendering
 * is on, then calls drawElementContents, which subclasses override to draw their own data. The
 * outline is sized by the element's width and height.
 */
package com.quavinor.rlm.client.gui.elements;

import com.quavinor.rlm.client.api.gui.RLMGui;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class GuiOverlayElement extends Gui
{
	/**
	 * Shared texture sheet for overlay elements, addressed in the rlm resource domain.
	 */
	public static final ResourceLocation RLM_ELEMENT_BACKGROUND = new ResourceLocation("rlm",
			"textures/gui/overlay/rlm_overlay_textures.png");
	protected Minecraft mc = null;
	private String name;
	private int posX, posY;
	protected int width, height;
	protected float scaleX, scaleY;
	
	private boolean visible = true;
	private boolean highlighted = true;
	private boolean renderOutline = false;
	
	private boolean hasAnimation = false;
	private int animationLengthTicks;
	private int animationTick;
	

	public GuiOverlayElement(String name, int x, int y, int width, int height, Minecraft instance)
	{
		this.name = name;
		posX = x;
		posY = y;
		this.setWidth(width);
		this.setHeight(height);
		this.scaleX = 1.0f;
		this.scaleY = 1.0f;
		this.mc = instance;
		// Overrides the field's initial true value, so every element starts unhighlighted.
		this.setHighlighted(false);
	}
	
	/**
	 * Empty per-update hook for subclasses to override.
	 */
	public void onUpdate()
	{
		
	}
	
	public void setElementScale(float scaleX, float scaleY)
	{
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}
	
	/**
	 * Changes visibility of GuiElement.
	 * @param visible
	 */
	public void setVisible(boolean visible)
	{
		this.visible = visible;
	}
	
	public void setHighlighted(boolean highlighted)
	{
		this.highlighted = highlighted;
	}
	
	public void doRender()
	{
		if(visible)
		{
			GlStateManager.func_179094_E();
			GlStateManager.func_179109_b(posX, posY, 0.0F);
			GlStateManager.func_179094_E();
			GlStateManager.func_179152_a(scaleX, scaleY, 0.0F);
			GlStateManager.func_179094_E();
			// An element that is both highlighted and set to render outlines gets its outline
			// drawn twice, once here and once below.
			if(this.getIsHighlighted())
			{
				this.drawHighlightedContents();
			}
			if(this.shouldRenderOutline())
			{
				this.renderOutlines();
			}
			GlStateManager.func_179124_c(1.0F, 1.0F, 1.0F);
			this.drawElementContents();
			GlStateManager.func_179121_F();
			GlStateManager.func_179121_F();
			GlStateManager.func_179121_F();
		}
	}
	
	private void renderOutlines()
	{
		GL11.glPushMatrix();
        // Drawn from 0,0 in the current transform, so the outline follows the element's position
        // and scale set in doRender.
        RLMGui.drawOutlineRect(0, 0, width, height, 1, Color.white.getRGB());
        GL11.glPopMatrix();
	}
	
	/**
	 * Override to render actual data rather than filler element if any
	 */
	public void drawElementContents()
	{
		
	}
	
	/**
	 * By default a highlight is only the outline; override to draw something else.
	 */
	public void drawHighlightedContents()
	{
		this.renderOutlines();
	}
	
	
	/*
	 * Getters and Setters for Element data below.
	 */
	
	public String getElementName()
	{
		return this.name;
	}
	
	public boolean getIsHighlighted()
	{
		return this.highlighted;
	}
	
	public int getWidth()
	{
		return this.width;
	}

	public void setWidth(int width)
	{
		this.width = width;
	}

	public int getHeight()
	{
		return this.height;
	}

	public void setHeight(int height)
	{
		this.height = height;
	}
	
	public int getElementCenterX()
	{
		// Integer division rounds down, so with posX 10 and width 25 the center X is 10 + 12 = 22.
		return this.posX + (this.width / 2);
	}
	
	public int getElementCenterY()
	{
		return this.posY + (this.height / 2);
	}

	public boolean shouldRenderOutline()
	{
		return renderOutline;
	}

	public void setRenderOutline(boolean renderOutline)
	{
		this.renderOutline = renderOutline;
	}
}
