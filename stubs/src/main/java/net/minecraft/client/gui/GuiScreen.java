/* Stand-in for Minecraft 1.12.2 (with Forge's events): a screen, with its buttons and input handling. */
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.DrawRecorder;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.common.MinecraftForge;

public class GuiScreen extends Gui {
    public static final ResourceLocation OPTIONS_BACKGROUND = new ResourceLocation("textures/gui/options_background.png");
    public Minecraft field_146297_k;
    public int field_146294_l;
    public int field_146295_m;
    protected List<GuiButton> field_146292_n = new ArrayList<GuiButton>();
    protected List<GuiLabel> field_146293_o = new ArrayList<GuiLabel>();
    protected FontRenderer field_146289_q;

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        for (int i = 0; i < field_146292_n.size(); i++) field_146292_n.get(i).func_191745_a(field_146297_k, mouseX, mouseY, partialTicks);
        for (int j = 0; j < field_146293_o.size(); j++) field_146293_o.get(j).func_146159_a(field_146297_k, mouseX, mouseY);
    }

    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        // Only closes the screen; the game then also gives input focus back to the world when no
        // screen is open.
        if (keyCode == 1) field_146297_k.func_147108_a(null);
    }

    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        if (mouseButton != 0) return;
        for (int i = 0; i < field_146292_n.size(); i++) {
            GuiButton button = field_146292_n.get(i);
            if (!button.func_146116_c(field_146297_k, mouseX, mouseY)) continue;
            GuiScreenEvent.ActionPerformedEvent.Pre event = new GuiScreenEvent.ActionPerformedEvent.Pre(this, button, field_146292_n);
            if (MinecraftForge.EVENT_BUS.post(event)) break;
            // No press sound is played and the clicked button is not stored, both of which the
            // game does before actionPerformed.
            func_146284_a(event.getButton());
            if (this.equals(field_146297_k.field_71462_r)) MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.ActionPerformedEvent.Post(this, event.getButton(), field_146292_n));
        }
    }

    protected void func_146284_a(GuiButton button) throws IOException {
    }

    public void func_146280_a(Minecraft mc, int width, int height) {
        this.field_146297_k = mc;
        this.field_146289_q = mc.field_71466_p;
        this.field_146294_l = width;
        this.field_146295_m = height;
        if (!MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.InitGuiEvent.Pre(this, field_146292_n))) {
            field_146292_n.clear();
            func_73866_w_();
        }
        MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.InitGuiEvent.Post(this, field_146292_n));
    }

    public void func_183500_a(int w, int h) {
        this.field_146294_l = w;
        this.field_146295_m = h;
    }

    public void func_73866_w_() {
    }

    /** Typed keys and mouse clicks from the game's input reach the screen here. */
    public void handleKey(char typedChar, int keyCode) throws IOException { func_73869_a(typedChar, keyCode); }

    public void handleClick(int mouseX, int mouseY, int mouseButton) throws IOException { func_73864_a(mouseX, mouseY, mouseButton); }

    public void func_73876_c() {
    }

    public void func_146281_b() {
    }

    public void func_146276_q_() {
        // Forge's BackgroundDrawnEvent, which the game posts after this background, is not posted
        // here.
        if (field_146297_k.field_71441_e != null) func_73733_a(0, 0, field_146294_l, field_146295_m, -1072689136, -804253680);
        else func_146278_c(0);
    }

    public void func_146278_c(int tint) {
        field_146297_k.field_71446_o.func_110577_a(OPTIONS_BACKGROUND);
        DrawRecorder.texture(0, 0, field_146294_l, field_146295_m);
    }

    public boolean func_73868_f() { return true; }

    public void func_175273_b(Minecraft mcIn, int w, int h) { func_146280_a(mcIn, w, h); }
}
