package com.quavinor.rlm.client.gui.elements.particles;

import com.quavinor.rlm.client.gui.elements.GuiOverlayElement;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;

import org.lwjgl.opengl.GL11;

/**
 * Overlay element that owns a list of particles. The caller drives both updating and drawing.
 */
public class GuiParticleSystem extends GuiOverlayElement
{
	public ArrayList<GuiParticle> particles = new ArrayList<>();

	public GuiParticleSystem(String name, int x, int y, int width, int height, Minecraft instance)
	{
		super(name, x, y, width, height, instance);
	}
	
	/**
	 * Called on every Tick to update all of the particles in the system
	 */
	public void updateParticleSystem()
	{
		if(!particles.isEmpty())
		{
			for(GuiParticle particle : particles)
			{
				// y is compared with the element's own height, so particle positions are
				// element-local. At most one particle is removed per call, and particles after it
				// skip their update that tick.
				if((particle.lifeTimeTicks >= particle.maxLifeTimeTicks) || particle.y > this.getHeight())
				{
					// Stop after one removal to avoid modifying the list while iterating it
					this.particles.remove(particle);
					break;
				} else
				{
					particle.onUpdate();
				}
			}
		}
	}
	
	/**
	 * Called manually to control render order for particles.
	 */
	@Override
	public void doRender()
	{
		super.doRender();
	}
	
	@Override
	public void drawElementContents()
	{
		super.drawElementContents();
		
		GlStateManager.func_179141_d();
        // Blending with source alpha lets particle colour alpha and texture transparency show
        // through.
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
				
				
		for(GuiParticle particle : this.particles)
		{
			this.renderParticle(particle);
	    }
        GlStateManager.func_179118_c();
        // Resets to opaque white so later GUI drawing is not tinted.
        GL11.glColor4f(1, 1, 1, 1);
	}
	
	/**
	 * Renders a particle to the HUD screen
	 * @param particle
	 */
	public void renderParticle(GuiParticle particle)
	{
		GlStateManager.func_179094_E();
	    GlStateManager.func_179109_b(particle.x, particle.y, 0.0F);
	    GlStateManager.func_179094_E();
	    // Only the Y scale is applied here. The particle's scaleX is not used when drawing.
	    GlStateManager.func_179152_a(1.0F, particle.scaleY, 1.0F);

		if(particle.textureLocation != null)
		{
			Minecraft.func_71410_x().field_71446_o.func_110577_a(particle.textureLocation);
			
			func_146110_a(0, 0, 0.0f, 0.0f, particle.width, particle.height, 8.0f, 8.0f);
		} else
		{
			func_73734_a(0, 0, particle.width, particle.height, particle.color);
		}
		GL11.glColor4f(1, 1, 1, 1);
		GlStateManager.func_179121_F();
		GlStateManager.func_179121_F();
	}
	
	/**
	 * Adds the desired particle to an internal ArrayList and gets processed at a later time.
	 * @param particle
	 */
	public void addParticle(GuiParticle particle)
	{
		// The same particle can be added more than once.
		this.particles.add(particle);
	}
	
	/**
	 * Returns whether the particle was present. Only the first matching entry is removed.
	 */
	public boolean removeParticle(GuiParticle particle)
	{
		if(this.particles.contains(particle))
		{
			this.particles.remove(particle);
			return true;
		} else
		{
			return false;
		}
	}
}
