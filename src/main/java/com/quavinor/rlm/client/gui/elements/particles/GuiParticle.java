package com.quavinor.rlm.client.gui.elements.particles;

import net.minecraft.util.ResourceLocation;

/**
 * A Class that holds the desired values for the resulting particles. This is handled inside of the main GUI Particle System.
 */
public class GuiParticle
{
	public int width, height; // If a texture Location is set for this particle, use the width and height of that texture instead
	public float x, y;
	public float speedX, speedY;
	public int color;
	public int lifeTimeTicks;
	public int maxLifeTimeTicks;
	public ResourceLocation textureLocation = null;
	
	private boolean doAnimation;
	private boolean liquidParticle = true;
	private int animationCounter, animationLengthTicks;
	private float scaleX_Animation_End, scaleY_Animation_End;
	private int defaultWidth, defaultHeight;
	public float scaleX;
	public float scaleY;
	
	public float speedModifierX;
	public float speedMoidifierY;
	

	public GuiParticle(int startX, int startY, int width, int height, float speedX, float speedY, int color, ResourceLocation textureLocation, int maxLifeTimeTicks, boolean liquidParticle)
	{
		this.maxLifeTimeTicks = maxLifeTimeTicks; 
		this.x = startX;
		this.y = startY;
		this.defaultWidth = width;
		this.defaultHeight = height;
		this.width = width;
		this.height = height;
		this.speedX = speedX;
		this.speedY = speedY;
		this.color = color;
		this.textureLocation  = textureLocation;
		this.liquidParticle = liquidParticle;
		
		// Liquid particles get a 60-tick animation ending at scale 1.0 by 1.5. Other particles
		// animate only if setupAnimation is called later.
		if(liquidParticle)
			setupAnimation(60, 1.0f, 1.5f);
		
		this.scaleX = 1.0f;
		this.scaleY = 1.0f;
	}
	
	/**
	 * Sets the end point for the animation in a square grid system for the width and height.
	 * @param animationLengthTicks - Number of ticks it takes to animate this object.
	 * @param scaleXAtAnimationEnd - the horizontal scale by the END of the animation.
	 * @param scaleYAtAnimationEnd - the vertical scale by the END of the animation.
	 */
	public void setupAnimation(int animationLengthTicks, float scaleXAtAnimationEnd, float scaleYAtAnimationEnd)
	{
		this.animationLengthTicks = animationLengthTicks;
		this.scaleX_Animation_End = scaleXAtAnimationEnd;
		this.scaleY_Animation_End = scaleYAtAnimationEnd;
		doAnimation = true;
	}
	
	public void onUpdate()
	{
		    lifeTimeTicks++;
			if (doAnimation)
			{
				if(this.animationCounter >= this.animationLengthTicks) 
				{
					if(!liquidParticle)
					{
						this.animationCounter = 0;
					} else
					{
						// Position only advances once the animation counter has reached its
						// length. Until then the particle stays in place.
						this.x = this.x + this.speedX;
						this.y = this.y + this.speedY;
						
						// speedY grows by 0.981% of itself each tick, compounding. For example,
						// 1.0 becomes 1.00981, then about 1.0197.
						this.speedY = this.speedY + (0.00981f * this.speedY); 
					}
					
				}
				else
					this.animationCounter++;
				
				// Scale grows linearly with the counter. For example, with length 60 and end 1.5,
				// counter 30 gives scaleY 0.75. scaleX is negated, so an end of 1.0 gives -0.5 at
				// the same point.
				this.scaleX = -((this.scaleX_Animation_End / this.animationLengthTicks) * (this.animationCounter));
				this.scaleY = ((this.scaleY_Animation_End / this.animationLengthTicks) * (this.animationCounter));
			}
			else
			{
				this.x = this.x + this.speedX;
				this.y = this.y + this.speedY;
			}
	}
}
