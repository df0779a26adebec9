/*
 * Base class for screen elements. RLMGuiScreen forwards its update, draw and click calls to these
 * three hooks, which do nothing unless a subclass overrides them.
 */
package com.quavinor.rlm.client.api.gui;

public abstract class RLMGuiElement extends RLMGui
{
	private String elementName;
	private int renderingLayer = 0;
	boolean drawOutline = false;

	public void drawScreen(int mouseX, int mouseY, float partialTicks)
	{

	}

	public void onMouseClicked(int mouseX, int mouseY, int mouseButton)
	{

	}

	public void updateGui()
	{

	}

	public void setElementName(String elementName)
	{
		this.elementName = elementName;
	}

	public void setRenderingLayer(int renderingLayer)
	{
		this.renderingLayer = renderingLayer;
	}
}
