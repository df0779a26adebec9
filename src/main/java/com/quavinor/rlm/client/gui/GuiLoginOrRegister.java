/*
 * Shows a sign-in screen where the player enters an e-mail and password, then logs in, registers,
 * skips to the main menu or opens the mod's web page. Setup builds four buttons, two text fields
 * and a message label. Each tick enables Login and Register only while both fields hold text. Key
 * presses and clicks go to both fields, and Tab swaps focus between them. Button presses call
 * RLMNetUtils, and the result either appears in the label or the screen is replaced by the main
 * menu.
 */
package com.quavinor.rlm.client.gui;

import com.mojang.realmsclient.gui.ChatFormatting;
import com.quavinor.rlm.RealLifeMod;
import com.quavinor.rlm.network.RLMNetUtils;

import java.awt.Color;
import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiLabel;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;

import org.lwjgl.input.Keyboard;

public class GuiLoginOrRegister extends GuiScreen
{
    private GuiTextField mailField;
    private GuiTextField passwordField = null;
    private GuiLabel messageLabel = null;

    @Override
    public void func_73866_w_()
    {
        super.func_73866_w_();
        // Each button is a fifth of the screen wide, with a 15px right margin; at width 400 that
        // is 80px wide at x=305. Login and Register must be added first, because the tick method
        // enables them by list positions 0 and 1.
        field_146292_n.add(new GuiButton(0, field_146294_l - field_146294_l / 5 - 15, field_146295_m - 90, field_146294_l / 5, 20, "Login"));
        field_146292_n.add(new GuiButton(1, field_146294_l - field_146294_l / 5 - 15, field_146295_m - 60, field_146294_l / 5, 20, "Register"));
        field_146292_n.add(new GuiButton(2, field_146294_l - field_146294_l / 5 - 15, field_146295_m - 30, field_146294_l / 5, 20, "Skip"));
        field_146292_n.add(new GuiButton(3, field_146294_l - field_146294_l / 5 - 15, field_146295_m / 4, field_146294_l / 5, 20, "Learn More"));

        // The field is half the screen wide, starts a quarter in, and sits 15px above the vertical
        // centre.
        mailField = new GuiTextField(4, field_146289_q, field_146294_l / 4, field_146295_m / 2 - 15, field_146294_l / 2, 20);
        mailField.func_146203_f(40);
        // This is set as real content, not as a hint, so both fields start non-empty and Login and
        // Register are enabled from the first tick.
        mailField.func_146180_a("name@email.com");
        // Only the mail field starts focused, so the Tab handler's flip of both fields moves focus
        // from one field to the other.
        mailField.func_146195_b(true);
        mailField.func_146205_d(true);

        passwordField = new GuiTextField(5, field_146289_q, field_146294_l / 4, field_146295_m / 2 + 15, field_146294_l / 2, 20);
        passwordField.func_146203_f(23);
        passwordField.func_146180_a("password");
        passwordField.func_146195_b(false);
        passwordField.func_146205_d(true);

        // The label spans the full width, starting two-thirds of the way down, and starts empty;
        // button results later write coloured text into it.
        messageLabel = new GuiLabel(field_146289_q, 6, 0, field_146295_m - field_146295_m / 3, field_146294_l, field_146295_m, Color.white.getRGB()).func_175203_a();
    }

    @Override
    public void func_73876_c()
    {
        super.func_73876_c();
        mailField.func_146178_a();
        passwordField.func_146178_a();
        // This runs every tick, so clearing either field disables both buttons by the next tick.
        if (!passwordField.func_146179_b().isEmpty() && !mailField.func_146179_b().isEmpty()) {
            field_146292_n.get(0).field_146124_l = true;
            field_146292_n.get(1).field_146124_l = true;
        } else {
            field_146292_n.get(0).field_146124_l = false;
            field_146292_n.get(1).field_146124_l = false;
        }
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
        func_146278_c(1);
        String message = "Log in with your ExampleStudio account to access the";
        String message2 = "amazing online functionalities of the Real Life Mod.";

        func_73731_b(field_146289_q, message, 15, field_146295_m / 4, Color.yellow.getRGB());
        func_73731_b(field_146289_q, message2, 15, field_146295_m / 4 + 10, Color.yellow.getRGB());

        mailField.func_146194_f();
        // The captions sit at fixed offsets of 35px and 55px left of the fields, and 5px down to
        // line up with the text.
        func_73731_b(field_146289_q, "E-Mail:", mailField.field_146209_f - 35, mailField.field_146210_g + 5, Color.white.getRGB());
        passwordField.func_146194_f();
        func_73731_b(field_146289_q, "Password:", passwordField.field_146209_f - 55, passwordField.field_146210_g + 5, Color.white.getRGB());

        messageLabel.func_146159_a(field_146297_k, mouseX, mouseY);
        // Super draws the buttons last, so they appear above the text.
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException
    {
        // Super still handles the keys a screen handles itself, such as Escape closing it.
        super.func_73869_a(typedChar, keyCode);
        // Both fields receive every key, and only the focused one accepts the typing.
        mailField.func_146201_a(typedChar, keyCode);
        passwordField.func_146201_a(typedChar, keyCode);

        // Tab switches focus between the two fields
        if (keyCode == Keyboard.KEY_TAB) {
            mailField.func_146195_b(!mailField.func_146206_l());
            passwordField.func_146195_b(!passwordField.func_146206_l());
        }

    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException
    {
        super.func_73864_a(mouseX, mouseY, mouseButton);
        mailField.func_146192_a(mouseX, mouseY, mouseButton);
        passwordField.func_146192_a(mouseX, mouseY, mouseButton);
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException
    {
        super.func_146284_a(button);
        if (button.field_146127_k == 0) {
            // Only the exact strings "Success" and "Wrong credentials" are handled. On any other
            // result, the label keeps its old text and the screen stays open.
            String result = RLMNetUtils.doLogin(mailField.func_146179_b(), passwordField.func_146179_b());
            if ("Success".equals(result)) {
                messageLabel.func_175202_a(ChatFormatting.GREEN + result);
                // The update download runs before the screen switch. Register does not run it.
                RLMNetUtils.downloadUpdate();
                field_146297_k.func_147108_a(new GuiMainMenu());
            } else if ("Wrong credentials".equals(result)) {
                messageLabel.func_175202_a(ChatFormatting.RED + result);
            }
        }
        if (button.field_146127_k == 1) {
            String result = RLMNetUtils.doRegister(mailField.func_146179_b(), passwordField.func_146179_b());
            if ("Success".equals(result)) {
                messageLabel.func_175202_a(ChatFormatting.GREEN + result);
                field_146297_k.func_147108_a(new GuiMainMenu());
            } else if ("Wrong credentials".equals(result)) {
                messageLabel.func_175202_a(ChatFormatting.RED + result);
            }
        }
        if (button.field_146127_k == 2) {
            field_146297_k.func_147108_a(new GuiMainMenu());
        }
        if (button.field_146127_k == 3) {
            // Whatever the browser call returns is written to the mod log.
            RealLifeMod.log(RLMNetUtils.openLinkInBrowser("https://www.examplestudio.example/real-life-mod"));
        }
    }
}
