/*
 * Draws an overlay panel with a pee gauge and a poop bar, each made of an empty texture with a
 * full texture drawn over only its lower part, sized by the stored value. setPeeAndPoop stores the
 * two values and drawElementContents reads them on every draw, also printing the pee value as
 * coloured text in litres. All GL state changed here is set up at the start of the draw and
 * restored before the superclass draw runs.
 */
package com.quavinor.rlm.client.gui.overlay.gui_elements;

import com.quavinor.rlm.RLMUtils;
import com.quavinor.rlm.client.api.gui.RLMGui;
import com.quavinor.rlm.client.gui.elements.GuiOverlayElement;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * Sits on top of the shared element background and the three small side pieces drawn from
 * RLM_ELEMENT_BACKGROUND.
 */
public class GuiElementPeeAndPoop extends GuiOverlayElement {

    /**
     * All four textures live in the "rlm" resource domain; the full and empty pairs must share the
     * same size so their rows line up.
     */
    private final ResourceLocation PEE_DROP_TEXTURE = new ResourceLocation("rlm", "textures/gui/overlay/peedrop_full.png");
    private final ResourceLocation PEE_DROP_EMPTY_TEXTURE = new ResourceLocation("rlm", "textures/gui/overlay/peedrop_empty.png");
    private final ResourceLocation POOP_TEXTURE = new ResourceLocation("rlm", "textures/gui/overlay/poopbar_full.png");
    private final ResourceLocation POOP_TEXTURE_EMPTY = new ResourceLocation("rlm", "textures/gui/overlay/poopbar_empty.png");

    private float pee_Value, peeMax;
    private float poop_Value, poopMax;

    public GuiElementPeeAndPoop(String name, int x, int y, int width, int height, Minecraft instance) {
        super(name, x, y, width, height, instance);
        setRenderOutline(false);
    }

    /**
     * Values are stored as given with no clamping; the pee fill reaches full height at 1.5 and the
     * poop fill at 3.
     */
    public void setPeeAndPoop(float pee, float poop)
    {
        this.pee_Value = pee;
        this.poop_Value = poop;
    }

    @Override
    public void drawElementContents() {
        // Pushes a matrix and sets alpha blending so the partly transparent textures composite;
        // the matching pop is after the colour reset below.
        GL11.glPushMatrix();
        GlStateManager.func_179147_l();
        GlStateManager.func_179126_j();
        GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);

        mc.field_71446_o.func_110577_a(RLM_ELEMENT_BACKGROUND);
        func_146110_a(0, 0,0, 0, width, height, 256, 256);
        func_146110_a(width - 3, 0, 84, 0, (width / 4) * 3, height, 256, 256);

        //little element on the side of pee&poop
        func_146110_a(47, 0, 85, 23, 4, height, 256, 256);
        func_146110_a(52, 0, 90, 23, 4, height, 256, 256);
        func_146110_a(57, 0, 95, 23, 4, height, 256, 256);

        // Each gauge is a square two pixels shorter than the element, e.g. height 26 gives 24 by
        // 24.
        int xSizeSingleElement = height - 2;
        int ySizeSingleElement = xSizeSingleElement;
        // Rows from the top left unfilled, e.g. size 24 and pee 0.75 give 24 - 24 / 1.5 * 0.75 =
        // 12, so the lower half shows full; pee 0 gives 24, nothing filled.
        int yOffsetPeeDrop = (int) (ySizeSingleElement - ySizeSingleElement / 1.5f * pee_Value);

        mc.field_71446_o.func_110577_a(PEE_DROP_EMPTY_TEXTURE);
        func_146110_a(0, 0, 0, 0, xSizeSingleElement, ySizeSingleElement, xSizeSingleElement,ySizeSingleElement);
        mc.field_71446_o.func_110577_a(PEE_DROP_TEXTURE);
        // The same offset is used for both screen row and texture row, so the full image lines up
        // pixel for pixel with the empty one beneath it.
        func_146110_a(0, yOffsetPeeDrop, 0, yOffsetPeeDrop, xSizeSingleElement, ySizeSingleElement - yOffsetPeeDrop, xSizeSingleElement, ySizeSingleElement);

        float peeValueRounded = (float) RLMUtils.round(pee_Value, 2);
        // The colour prefix comes from pee_Value with the same 1.5 divisor as the fill, and the
        // rounded value is suffixed with "l".
        RLMGui.drawScaledStringInBounds(RLMUtils.getColorForPercentage(pee_Value, 1.5f, 0, 256, true) + String.valueOf(peeValueRounded) + "l", xSizeSingleElement/2 + 1, ySizeSingleElement/16*12, xSizeSingleElement/8*4, ySizeSingleElement, false, false, Color.white.getRGB());

        // The poop bar divides by 3 instead of 1.5, e.g. size 24 and poop 1.5 give 24 - 8 * 1.5 =
        // 12.
        int yOffsetPoopBar = (int) (ySizeSingleElement - ySizeSingleElement / 3f * poop_Value);
        mc.field_71446_o.func_110577_a(POOP_TEXTURE_EMPTY);
        // The poop bar sits one gauge width to the right and one pixel higher than the pee drop.
        func_146110_a(xSizeSingleElement, -1, 0, 0, xSizeSingleElement, ySizeSingleElement, xSizeSingleElement, ySizeSingleElement);
        mc.field_71446_o.func_110577_a(POOP_TEXTURE);
        // Screen row keeps the extra -1 shift of the empty bar while the texture row does not, so
        // both layers stay aligned.
        func_146110_a(xSizeSingleElement, yOffsetPoopBar - 1, 0, yOffsetPoopBar, xSizeSingleElement, ySizeSingleElement - yOffsetPoopBar, xSizeSingleElement, ySizeSingleElement);

        // Resets the colour to opaque white so later draws are not tinted.
        GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
        GL11.glPopMatrix();
        super.drawElementContents();
    }
}
