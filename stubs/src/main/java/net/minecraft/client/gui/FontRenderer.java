/* Stand-in for Minecraft 1.12.2's font (the renderer's stand-in): 6 px a character, 9 high; formatting codes take no width. */
package net.minecraft.client.gui;

import net.minecraft.client.renderer.DrawRecorder;

public class FontRenderer {
    public int field_78288_b = 9;

    public int func_78256_a(String text) {
        if (text == null) return 0;
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\u00a7' && i + 1 < text.length()) i++;
            else width += 6;
        }
        return width;
    }

    public int func_78276_b(String text, int x, int y, int color) { return func_175065_a(text, x, y, color, false); }

    public int func_175063_a(String text, float x, float y, int color) { return func_175065_a(text, x, y, color, true); }

    public int func_175065_a(String text, float x, float y, int color, boolean dropShadow) {
        DrawRecorder.record("string \"" + text + "\" at " + DrawRecorder.x(x) + "," + DrawRecorder.y(y) + String.format(" color %06x", color & 0xFFFFFF));
        return (int) x + func_78256_a(text) + (dropShadow ? 1 : 0);
    }

    /** The formatting codes still in force at the end of the text: a colour resets the styles before it. */
    public static String func_78282_e(String text) {
        String format = "";
        for (int i = 0; i + 1 < text.length(); i++) {
            if (text.charAt(i) != '\u00a7') continue;
            char c = Character.toLowerCase(text.charAt(++i));
            if ((c >= '0' && c <= '9') || (c >= 'a' && c <= 'f') || c == 'r') format = c == 'r' ? "" : "\u00a7" + c;
            else if (c >= 'k' && c <= 'o') format += "\u00a7" + c;
        }
        return format;
    }
}
