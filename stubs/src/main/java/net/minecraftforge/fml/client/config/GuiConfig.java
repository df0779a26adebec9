/*
 * Stand-in for Forge (FML) 1.12.2's config screen: a row for each entry, a button that toggles a
 * boolean and a text field for a string; Done writes the values back into the config's properties,
 * posts OnConfigChangedEvent with the mod id, and returns to the parent screen.
 */
package net.minecraftforge.fml.client.config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;

public class GuiConfig extends GuiScreen {
    public final GuiScreen parentScreen;
    public final String title;
    public final String modID;
    public final List<IConfigElement> configElements;
    private final List<Object> values = new ArrayList<Object>();
    private final List<GuiTextField> fields = new ArrayList<GuiTextField>();

    /**
     * Both restart flags are ignored here; Forge uses them to mark entries that need a world or
     * game restart.
     */
    public GuiConfig(GuiScreen parentScreen, List<IConfigElement> configElements, String modID, boolean allRequireWorldRestart, boolean allRequireMcRestart, String title) {
        this.parentScreen = parentScreen;
        this.configElements = configElements;
        this.modID = modID;
        this.title = title;
        for (IConfigElement e : configElements) values.add(e.get());
    }

    @Override
    public void func_73866_w_() {
        fields.clear();
        for (int i = 0; i < configElements.size(); i++) {
            IConfigElement e = configElements.get(i);
            int y = 30 + i * 22;
            if (e.isBoolean()) {
                field_146292_n.add(new GuiButton(i, field_146294_l / 2 + 10, y, 150, 20, e.getName() + ": " + values.get(i)));
                fields.add(null);
            } else {
                GuiTextField field = new GuiTextField(i, field_146289_q, field_146294_l / 2 + 10, y, 150, 20);
                field.func_146203_f(256);
                field.func_146180_a(String.valueOf(values.get(i)));
                fields.add(field);
            }
        }
        field_146292_n.add(new GuiButton(2000, field_146294_l / 2 - 100, field_146295_m - 29, "Done"));
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146276_q_();
        func_73732_a(field_146289_q, title, field_146294_l / 2, 8, 16777215);
        for (int i = 0; i < configElements.size(); i++) {
            func_73731_b(field_146289_q, configElements.get(i).getName(), 10, 36 + i * 22, 16777215);
            if (fields.get(i) != null) fields.get(i).func_146194_f();
        }
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        super.func_73864_a(mouseX, mouseY, mouseButton);
        for (GuiTextField f : fields) if (f != null) f.func_146192_a(mouseX, mouseY, mouseButton);
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        super.func_73869_a(typedChar, keyCode);
        for (int i = 0; i < fields.size(); i++) if (fields.get(i) != null && fields.get(i).func_146201_a(typedChar, keyCode)) values.set(i, fields.get(i).func_146179_b());
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        if (button.field_146127_k == 2000) {
            for (int i = 0; i < configElements.size(); i++) configElements.get(i).set(values.get(i));
            // Done writes back and posts this event every time, with no restart flag and no
            // PostConfigChangedEvent after it; Forge saves and posts only when an entry has
            // changed.
            MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent(modID, null, field_146297_k.field_71441_e != null, false));
            field_146297_k.func_147108_a(parentScreen);
        } else if (button.field_146127_k < configElements.size()) {
            int i = button.field_146127_k;
            values.set(i, !(Boolean) values.get(i));
            button.field_146126_j = configElements.get(i).getName() + ": " + values.get(i);
        }
    }
}
