/*
 * Makes a white, untextured particle that skips the liquid animation and moves in a straight line.
 */
package com.quavinor.rlm.client.gui.elements.particles;

import java.awt.Color;

public class ParticleSnow extends GuiParticle
{
	public ParticleSnow(int startX, int startY, int width, int height, float speedX, float speedY, int maxLifeTimeTicks)
	{
		super(startX, startY, width, height, speedX, speedY, Color.white.getRGB(), null, maxLifeTimeTicks, false);
	}
}
