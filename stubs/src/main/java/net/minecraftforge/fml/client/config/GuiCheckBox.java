/* Stand-in for Forge (FML) 1.12.2: a check box; a click on it toggles it. */
package net.minecraftforge.fml.client.config;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.DrawRecorder;

public class GuiCheckBox extends GuiButton {
    private final int boxWidth = 11;
    private boolean isChecked;

    public GuiCheckBox(int id, int xPos, int yPos, String displayString, boolean isChecked) {
        super(id, xPos, yPos, displayString);
        this.isChecked = isChecked;
        this.field_146121_g = boxWidth;
        this.field_146120_f = boxWidth + 2 + Minecraft.func_71410_x().field_71466_p.func_78256_a(displayString);
    }

    @Override
    public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partial) {
        // Hands the box to DrawRecorder.widget as a line of text rather than drawing it as Forge
        // does.
        if (field_146125_m) DrawRecorder.widget("checkbox " + (isChecked ? "[x]" : "[ ]"), field_146126_j, field_146128_h, field_146129_i, field_146120_f, field_146121_g, field_146124_l ? "" : " disabled");
    }

    @Override
    public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
        if (super.func_146116_c(mc, mouseX, mouseY)) {
            isChecked = !isChecked;
            return true;
        }
        return false;
    }

    public boolean isChecked() { return isChecked; }

    public void setIsChecked(boolean isChecked) { this.isChecked = isChecked; }
}
