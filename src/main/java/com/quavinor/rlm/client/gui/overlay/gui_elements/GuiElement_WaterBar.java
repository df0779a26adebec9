/*
 * Draws a row of water drop icons growing leftward from just left of the element, with the rounded
 * water value in red text above it. Above 3 a rotated gradient strip is added, and below 1.5 the
 * drops flash red. The value and the in-water flag arrive through the two passOver setters, and a
 * counter advanced on each draw times the flashing; when the player is in water the whole bar
 * moves up 10 pixels.
 */
package com.quavinor.rlm.client.gui.overlay.gui_elements;

import com.quavinor.rlm.RLMUtils;
import com.quavinor.rlm.client.gui.elements.GuiOverlayElement;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class GuiElement_WaterBar extends GuiOverlayElement {
    private float water;
    private boolean isPlayerInWater;
    /**
     * Cycles through 0 to 30, one step per draw, and drives the red flashing.
     */
    private int renderCounter;

    public GuiElement_WaterBar(String name, int x, int y, int width, int height, Minecraft instance) {
        super(name, x, y, width, height, instance);
    }

    @Override
    public void doRender() {
        super.doRender();
    }

    @Override
    public void drawElementContents() {
        // The superclass draws first so the bar renders on top of it.
        super.drawElementContents();
        GL11.glPushMatrix();
        if (isPlayerInWater) GlStateManager.func_179109_b(0, -10, 0);
        renderAquaBar();
        GL11.glPopMatrix();
    }

    @Override
    public void drawHighlightedContents() {
        // The highlight is a white rectangle with a dark grey one drawn over it, offset by one
        // pixel to leave a thin border.
        GlStateManager.func_179094_E();
        func_73734_a(0, -2, getWidth(), getHeight() + 1, Color.WHITE.getRGB());
        func_73734_a(-1, -1, getWidth() + 1, getHeight(), Color.DARK_GRAY.getRGB());
        GlStateManager.func_179121_F();
    }

    public void passOverWaterValue(float waterValue) {
        this.water = waterValue;
    }

    public void passOverPlayerInWaterValue(boolean inWater) {
        this.isPlayerInWater = inWater;
    }

    private void renderAquaBar() {
        // One drop per 0.3 of water, e.g. 1.0 gives 3 drops; capped at 10, reached at 3.0.
        int numDrops = (int) (water / 0.3f);
        // The first drop sits at x = -10 and each later drop 8 pixels further left.
        int waterX = 0 - 10, waterY = 0;

        if (numDrops > 10)
            numDrops = 10;

        if(water > 3) {
            // Fractional part above 3, e.g. 3.25 gives 0.25.
            float waterOverThree = (water - 3) % 1;
            int waterBarLevelX = 0, waterBarLevelY = waterY + 9;

            if(waterOverThree > 0) {
                // 0.25 gives (0.25 / 0.1) * 8 + 4 = 24 pixels for the gradient length.
                waterBarLevelX = (int) ((waterOverThree / 0.1f) * 8) + 4;
                GL11.glPushMatrix();
                GL11.glRotated(90, 0, 0, 1);

                func_73733_a(-1, 0, 9, waterBarLevelX, Color.CYAN.getRGB(), Color.RED.getRGB());
                GL11.glPopMatrix();
            }
        }

        for (int i = 0; i < numDrops; i ++) {
            // The last drop shows half when under 0.5 remains, e.g. water 1.0 with i = 2 leaves
            // 0.4, so a half drop.
            if (numDrops - (i) == 1) {
                if (water - (0.3f * i) < 0.5f)
                    Minecraft.func_71410_x().field_71446_o.func_110577_a(new ResourceLocation("rlm", "textures/gui/overlay/drop_half.png"));
                else Minecraft.func_71410_x().field_71446_o.func_110577_a(new ResourceLocation("rlm", "textures/gui/overlay/drop_full.png"));
            } else Minecraft.func_71410_x().field_71446_o.func_110577_a(new ResourceLocation("rlm", "textures/gui/overlay/drop_full.png"));
            GlStateManager.func_179147_l();
            func_146110_a(waterX-(i*8), waterY, 0, 0, 8, 8, 8, 8);
            GlStateManager.func_179084_k();

            GlStateManager.func_179094_E();
            // Flashing occurs while renderCounter is 11 to 30, 20 of every 31 draws.
            if(water < 1.5f && renderCounter > 10) {
                // Red tint is reset to white right after the empty drop is drawn so it does not
                // leak into later draws.
                GL11.glColor3f(1, 0, 0);
                Minecraft.func_71410_x().field_71446_o.func_110577_a(new ResourceLocation("rlm", "textures/gui/overlay/drop_empty.png"));
                func_146110_a(waterX-(i*8), waterY, 0, 0, 8, 8, 8, 8);
                GL11.glColor3f(1, 1, 1);
            }
            GlStateManager.func_179121_F();
        }
        GL11.glPushMatrix();
        String waterPlusString = String.valueOf(RLMUtils.round(this.water, 2));
        // The text is right-aligned to end at x = 0 and sits 10 pixels above the drops.
        Minecraft.func_71410_x().field_71466_p.func_78276_b(waterPlusString, (waterX + 10) - Minecraft.func_71410_x().field_71466_p.func_78256_a(waterPlusString), waterY - 10, Color.RED.getRGB());
        GL11.glPopMatrix();

        renderCounter++;
        if(renderCounter > 30) renderCounter = 0;
    }
}
