/* Stand-in for Minecraft 1.12.2: the survival inventory screen. */
package net.minecraft.client.gui.inventory;

import net.minecraft.client.renderer.DrawRecorder;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public class GuiInventory extends GuiContainer {
    private static final ResourceLocation INVENTORY_BACKGROUND = new ResourceLocation("textures/gui/container/inventory.png");
    private final EntityPlayer player;

    public GuiInventory(EntityPlayer player) { this.player = player; }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146276_q_();
        field_146297_k.field_71446_o.func_110577_a(INVENTORY_BACKGROUND);
        DrawRecorder.texture(field_147003_i, field_147009_r, field_146999_f, field_147000_g);
        // The game also draws slots, items, the player model and recipe book; this stub does not.
        super.func_73863_a(mouseX, mouseY, partialTicks);
        field_146289_q.func_78276_b("Crafting", field_147003_i + 97, field_147009_r + 8, 4210752);
    }
}
