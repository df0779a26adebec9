/* Stand-in for Minecraft 1.12.2: lines of text on a screen. */
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class GuiLabel extends Gui {
    protected int field_146167_a = 200;
    protected int field_146161_f = 20;
    public int field_146162_g;
    public int field_146174_h;
    private final List<String> labels = new ArrayList<String>();
    public int field_175204_i;
    private boolean centered;
    public boolean field_146172_j = true;
    private final int textColor;
    private final FontRenderer fontRenderer;

    public GuiLabel(FontRenderer fontRendererObj, int id, int x, int y, int width, int height, int color) {
        this.fontRenderer = fontRendererObj;
        this.field_175204_i = id;
        this.field_146162_g = x;
        this.field_146174_h = y;
        this.field_146167_a = width;
        this.field_146161_f = height;
        this.textColor = color;
    }

    /**
     * Stores the line as given, where the game first passes it through I18n.format for
     * translation.
     */
    public void func_175202_a(String line) { labels.add(line); }

    public GuiLabel func_175203_a() {
        centered = true;
        return this;
    }

    public void func_146159_a(Minecraft mc, int mouseX, int mouseY) {
        if (!field_146172_j) return;
        int top = field_146174_h + field_146161_f / 2 - labels.size() * 10 / 2;
        for (int k = 0; k < labels.size(); k++) {
            if (centered) func_73732_a(fontRenderer, labels.get(k), field_146162_g + field_146167_a / 2, top + k * 10, textColor);
            else func_73731_b(fontRenderer, labels.get(k), field_146162_g, top + k * 10, textColor);
        }
    }
}
