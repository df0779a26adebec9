/* Stand-in for Minecraft 1.12.2: a one-line text field; only the focused field takes typed keys. */
package net.minecraft.client.gui;

import net.minecraft.client.renderer.DrawRecorder;

public class GuiTextField extends Gui {
    private final int id;
    private final FontRenderer fontRenderer;
    public int field_146209_f;
    public int field_146210_g;
    public int field_146218_h;
    public int field_146219_i;
    private String text = "";
    private int maxStringLength = 32;
    private boolean isFocused;
    private boolean canLoseFocus = true;
    private int cursorCounter;

    public GuiTextField(int componentId, FontRenderer fontrendererObj, int x, int y, int par5Width, int par6Height) {
        this.id = componentId;
        this.fontRenderer = fontrendererObj;
        this.field_146209_f = x;
        this.field_146210_g = y;
        this.field_146218_h = par5Width;
        this.field_146219_i = par6Height;
    }

    public void func_146178_a() { cursorCounter++; }

    public String func_146179_b() { return text; }

    public void func_146180_a(String textIn) { text = textIn.length() > maxStringLength ? textIn.substring(0, maxStringLength) : textIn; }

    public void func_146203_f(int length) {
        maxStringLength = length;
        if (text.length() > length) text = text.substring(0, length);
    }

    public void func_146195_b(boolean focused) { isFocused = focused; }

    public boolean func_146206_l() { return isFocused; }

    public void func_146205_d(boolean canLoseFocusIn) { canLoseFocus = canLoseFocusIn; }

    public boolean func_146201_a(char typedChar, int keyCode) {
        if (!isFocused) return false;
        if (keyCode == 14) {
            // Backspace always drops the last character here; the game deletes before its cursor,
            // which this stub does not keep.
            if (!text.isEmpty()) text = text.substring(0, text.length() - 1);
            return true;
        }
        // The game also handles arrow, Home, End, Delete and Ctrl shortcuts before this; here they
        // return false.
        if (typedChar >= ' ' && typedChar != 127 && typedChar != '\u00a7') {
            if (text.length() < maxStringLength) text += typedChar;
            return true;
        }
        return false;
    }

    public boolean func_146192_a(int mouseX, int mouseY, int mouseButton) {
        boolean inside = mouseX >= field_146209_f && mouseX < field_146209_f + field_146218_h && mouseY >= field_146210_g && mouseY < field_146210_g + field_146219_i;
        if (canLoseFocus) func_146195_b(inside);
        return inside;
    }

    public void func_146194_f() {
        DrawRecorder.record("textfield " + id + " \"" + text + "\" at " + DrawRecorder.x(field_146209_f) + "," + DrawRecorder.y(field_146210_g)
                + " size " + field_146218_h + "x" + field_146219_i + (isFocused ? " focused" : ""));
    }
}
