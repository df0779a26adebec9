/* Stand-in for Minecraft 1.12.2 (with Forge's Mods button): the main menu. */
package net.minecraft.client.gui;

public class GuiMainMenu extends GuiScreen {
    @Override
    public void func_73866_w_() {
        int j = field_146295_m / 4 + 48;
        // The game's menu has more buttons: the Realms and language buttons are left out here.
        field_146292_n.add(new GuiButton(1, field_146294_l / 2 - 100, j, "Singleplayer"));
        field_146292_n.add(new GuiButton(2, field_146294_l / 2 - 100, j + 24, "Multiplayer"));
        field_146292_n.add(new GuiButton(6, field_146294_l / 2 - 100, j + 48, 98, 20, "Mods"));
        field_146292_n.add(new GuiButton(0, field_146294_l / 2 - 100, j + 84, 98, 20, "Options..."));
        field_146292_n.add(new GuiButton(4, field_146294_l / 2 + 2, j + 84, 98, 20, "Quit Game"));
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_73731_b(field_146289_q, "Minecraft 1.12.2", 2, field_146295_m - 10, -1);
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }
}
