/*
 * Draws the heart rate as red text plus a half-scale animated heart bump sprite whose 20-pixel
 * frame is chosen from a 120-pixel-tall sheet by animationCounter. Each draw advances a tick
 * counter that wraps at animationLengthTicks, and the animation alternates between a phase that
 * steps the frame and a pause phase counted by animationPauseStepCurrent. setHeartRate only stores
 * the number that is shown.
 */
package com.quavinor.rlm.client.gui.overlay.gui_elements;

import com.mojang.realmsclient.gui.ChatFormatting;
import com.quavinor.rlm.client.api.gui.RLMGui;
import com.quavinor.rlm.client.gui.elements.GuiOverlayElement;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class GuiOverlayElement_HeartRateMonitor extends GuiOverlayElement {

    private final ResourceLocation HEART_BUMP_TEXTURE = new ResourceLocation("rlm", "textures/gui/overlay/heart_bump.png");

    private int heartRate;
    /**
     * Animation state lives in these fields and is advanced from drawElementContents, so its speed
     * follows the draw rate.
     */
    private int currentTick = 1, animationCounter = 1;
    private int lastAnimationLengthTicks;
    private int animationLengthTicks = 400;
    private int animationSteps = 5;
    private int animationStepPixels = 20;
    private int animationPauseStepCurrent = 0, animationPauseSteps = 5;
    private boolean pauseAnimation = false;

    public GuiOverlayElement_HeartRateMonitor(String name, int x, int y, int width, int height, Minecraft instance) {
        super(name, x, y, width, height, instance);
    }

    public void setHeartRate(int heartRate)
    {
        this.heartRate = heartRate;
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
    }

    @Override
    public void doRender() {
        super.doRender();
    }

    @Override
    public void drawElementContents() {
        GL11.glPushMatrix();
        String heartRateString = ChatFormatting.RED + String.valueOf(heartRate);
        RLMGui.drawScaledStringInBounds(heartRateString, 5, 5 + ((height - 10) / 2), width - 6, height - 6, true, true, Color.white.getRGB());
        GL11.glPopMatrix();

        GL11.glPushMatrix();
        // Halves the scale so the 20-pixel sprite appears 10 pixels across.
        GL11.glScalef(0.5f, 0.5f, 0.5f);
        // advance the heart bump animation, alternating between animating and pausing
        if(currentTick >= animationLengthTicks) currentTick = 0;
        currentTick++;
        if(!pauseAnimation) {
            if (currentTick % animationSteps * animationLengthTicks >= 0) animationCounter++;
            // After five frame steps the frame resets to 0 and the pause phase starts.
            if (animationCounter >= animationSteps) {
                animationCounter = 0;
                pauseAnimation = true;
            }
        } else {
            // With the defaults a pause step spans 400 / 5 = 80 ticks.
            int pauseLengthTicks = animationLengthTicks / animationSteps;
            if((currentTick - animationLengthTicks * animationSteps) % pauseLengthTicks <= 0) animationPauseStepCurrent++;
            // After five pause steps the animation phase resumes.
            if(animationPauseStepCurrent >= animationPauseSteps) {
                animationPauseStepCurrent = 0;
                pauseAnimation = false;
            }
        }
        mc.field_71446_o.func_110577_a(HEART_BUMP_TEXTURE);
        // Frames 0 to 4 select texture rows 0 to 80 of the 120-pixel sheet, each 20 pixels tall.
        func_146110_a(0, 0, 0, animationCounter * animationStepPixels, 20, 20, 20.0f, 120);
        GL11.glScalef(1.0f, 1.0f, 1.0f);
        GL11.glPopMatrix();

        super.drawElementContents();
    }

}
