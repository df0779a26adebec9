/* Stand-in for Minecraft 1.12.2: a screen with an inventory box centred on it. */
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;

public abstract class GuiContainer extends GuiScreen {
    protected int field_146999_f = 176;
    protected int field_147000_g = 166;
    protected int field_147003_i;
    protected int field_147009_r;

    @Override
    public void func_73866_w_() {
        // No container is opened on the player here, unlike the game's initGui.
        super.func_73866_w_();
        field_147003_i = (field_146294_l - field_146999_f) / 2;
        field_147009_r = (field_146295_m - field_147000_g) / 2;
    }

    public int getGuiLeft() { return field_147003_i; }

    public int getGuiTop() { return field_147009_r; }

    public int getXSize() { return field_146999_f; }
}
