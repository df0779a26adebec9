/*
 * Draws a temperature strip with two markers placed along the element's width, one for the outward
 * temperature, whose zero sits at the centre, and one for body temperature. setTimeAndTemperatures
 * stores the values that drawElementContents reads on each draw.
 */
package com.quavinor.rlm.client.gui.overlay.gui_elements;

import com.quavinor.rlm.client.gui.elements.GuiOverlayElement;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;

import org.lwjgl.opengl.GL11;

public class GuiElement_TimeAndTempInfo extends GuiOverlayElement {

    private float outwardsTemperature, centralBodyTemperature;
    private int mcTimeTicks;



    public GuiElement_TimeAndTempInfo(String name, int x, int y, int width, int height, Minecraft instance) {
        super(name, x, y, width, height, instance);
    }

    @Override
    public void drawElementContents() {
        GL11.glPushMatrix();
        GlStateManager.func_179147_l();
        GlStateManager.func_179126_j();
        GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);

        mc.field_71446_o.func_110577_a(RLM_ELEMENT_BACKGROUND);
        // Two 64-pixel background strips are taken from texture rows 9 and 1 of the shared
        // background.
        func_146110_a(0, 0,147, 9, 64, height, 256, 256);
        func_146110_a(0, 0,147, 1, 64, height, 256, 256);

        //Map the temperature range to the bar frame
        float outwardsTemperatureRange = 147.5f;
        // Each degree spans width / 147.5 pixels, and half the range puts zero at the middle, e.g.
        // width 64 gives 32.
        float twentyOneDegreesPointX = (width / (outwardsTemperatureRange)) * (outwardsTemperatureRange / 2);
        // Width 64 and 20 degrees give 32 + (int) 8.68 = 40, minus 1 to centre the 3-pixel marker,
        // so 39; negative temperatures move left.
        int outwardsTempMarkerPosX = ((int) (twentyOneDegreesPointX) + (int) ((width / (outwardsTemperatureRange)) * outwardsTemperature)) - 1;
        func_146110_a( outwardsTempMarkerPosX, 1, 224, 1, 3, 7, 256, 256);

        float bodyTempRange = 13f;
        // With range 13 the reference point again falls at width / 2.
        float normoTempPointX = (width / (bodyTempRange)) * (bodyTempRange / 2);
        // Subtracting 5 centres the 10-pixel marker on that point.
        int bodyTempMarkerPosX = ((int) (normoTempPointX) + (int) ((width / (bodyTempRange)) * 0f)) - 5;
        func_146110_a( bodyTempMarkerPosX, 1, 212, 1, 10, 7, 256, 256);
        GL11.glPushMatrix();
        GL11.glPopMatrix();
        GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
        GL11.glPopMatrix();
        super.drawElementContents();
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
    }

    public void setTimeAndTemperatures(float outwardsTemp, float centralBodyTemp, int mcTime)
    {
        this.outwardsTemperature = outwardsTemp;
        this.centralBodyTemperature = centralBodyTemp;
        this.mcTimeTicks = mcTime;
    }
}
