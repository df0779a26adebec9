/* Stand-in for Minecraft 1.12.2's drawing helpers (the renderer's stand-in): each call is recorded. */
package net.minecraft.client.gui;

import net.minecraft.client.renderer.DrawRecorder;

public class Gui {
    protected float field_73735_i;

    public static void func_73734_a(int left, int top, int right, int bottom, int color) {
        DrawRecorder.rect("rect", Math.min(left, right), Math.min(top, bottom), Math.max(left, right), Math.max(top, bottom), color);
    }

    protected void func_73733_a(int left, int top, int right, int bottom, int startColor, int endColor) {
        // Records startColor alone, where the game shades from startColor at the top to endColor
        // at the bottom.
        DrawRecorder.rect("gradient", left, top, right, bottom, startColor);
    }

    public void func_73732_a(FontRenderer fontRendererIn, String text, int x, int y, int color) {
        fontRendererIn.func_175063_a(text, (float) (x - fontRendererIn.func_78256_a(text) / 2), (float) y, color);
    }

    public void func_73731_b(FontRenderer fontRendererIn, String text, int x, int y, int color) {
        fontRendererIn.func_175063_a(text, (float) x, (float) y, color);
    }

    public static void func_146110_a(int x, int y, float u, float v, int width, int height, float textureWidth, float textureHeight) {
        DrawRecorder.texture(x, y, width, height);
    }
}
