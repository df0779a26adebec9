/*
 * Lets the player edit the name, surname and gender stored in the client player's life capability.
 * Setup fills the fields and a single-select gender group from the capability, and registers the
 * fields in the inherited textFieldList. Save sends each value to the server through the
 * capability, then sends a profile-edited flag for the coach capability. On resize, the typed text
 * and the checkbox states are saved and written back into rebuilt widgets. Without this, setup
 * would reload them from the capability and discard the user's changes.
 */
package com.quavinor.rlm.client.gui;

import com.quavinor.rlm.client.api.gui.GuiCustomTextField;
import com.quavinor.rlm.client.api.gui.RLMGuiScreen;
import com.quavinor.rlm.client.api.gui.RLMGuiTextField;
import com.quavinor.rlm.client.gui.elements.GuiCheckBoxGroup;
import com.quavinor.rlm.common.capabilities.RLMCapabilityHandler;
import com.quavinor.rlm.common.capabilities.life.ILife;
import com.quavinor.rlm.common.capabilities.life.RLMLifeCapsProvider;
import com.quavinor.rlm.network.packethandling.RLMPacketHandler;
import com.quavinor.rlm.network.packethandling.capabilities.SendCapsValueToSide;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.config.GuiCheckBox;
import net.minecraftforge.fml.relauncher.Side;

public class RLMGuiEditProfile extends RLMGuiScreen {

	private RLMGuiTextField testField = null;
	private GuiTextField nameField = null;
	private GuiTextField surnameField = null;
	private GuiCheckBoxGroup genderBoxGroup = null;
	
	private boolean databaseConnectionEstablished = false;
	
	@Override
	public void func_73866_w_() 
	{
		super.func_73866_w_();
		// The scaled width and height go to the inherited sizing method before any positions are
		// computed from them.
		ScaledResolution res = new ScaledResolution(field_146297_k);
		func_183500_a(res.func_78326_a(), res.func_78328_b());
		// Clearing first keeps a second init from stacking duplicate buttons and text fields.
		field_146292_n.clear();
		this.textFieldList.clear();
		field_146292_n.add(new GuiButton(0, this.field_146294_l - 25, 5, 20, 20, "X"));
		field_146292_n.add(new GuiButton(1, this.field_146294_l - 130, this.field_146295_m - 30, 125, 20, "Save Changes"));
		// The fields are a sixth of the screen wide and end at its centre; at width 480 that is
		// x=160 to 240.
		nameField = new GuiCustomTextField(0, this.field_146289_q, this.field_146294_l / 2 - this.field_146294_l / 6, this.field_146295_m / 4, this.field_146294_l / 6, 20, "Name");
		surnameField = new GuiCustomTextField(1, this.field_146289_q, this.field_146294_l / 2 - this.field_146294_l / 6, this.field_146295_m / 4 + 30, this.field_146294_l / 6, 20, "Surname");
		// The capability is looked up with the player's facing as the side. Its stored values
		// become the starting text.
		ILife clientCaps = field_146297_k.field_71439_g.getCapability(RLMLifeCapsProvider.RLM_LIFE_CAPS, field_146297_k.field_71439_g.func_174811_aO());
		this.nameField.func_146180_a(clientCaps.getName());
		this.surnameField.func_146180_a(clientCaps.getSurname());
		
		this.textFieldList.add(nameField);
		this.textFieldList.add(surnameField);
		
		genderBoxGroup = new GuiCheckBoxGroup(this, this.field_146294_l / 2 - this.field_146294_l / 6, this.field_146295_m / 4 + 55, true, "Gender");
		// Single-select allows at most one box to be checked. The Female box sits 50px right of
		// the group origin.
		genderBoxGroup.setSingleSelectOnly(true);
		genderBoxGroup.addCheckBoxToGroup(new GuiCheckBox(0, 0, 0, "Male", false));
		genderBoxGroup.addCheckBoxToGroup(new GuiCheckBox(1, 50, 0, "Female", false));
		
		System.out.println(clientCaps);
		// Gender 0 checks Male and 1 checks Female. Any other value leaves both unchecked, and
		// Save then sends nothing until the user picks one.
		genderBoxGroup.getCheckBox(0).setIsChecked(clientCaps.getGender() == 0);
		genderBoxGroup.getCheckBox(1).setIsChecked(clientCaps.getGender() == 1);
	}

	@Override
	public void func_146278_c(int tint) {
		super.func_146278_c(tint);
	}
	
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		// The panel covers the middle four-sixths of the screen in both directions; at width 480
		// that is x=80 to 400.
		drawModGuiBackgroundScaled(this.field_146294_l / 6, this.field_146295_m / 6, this.field_146294_l / 6 * 4, this.field_146295_m / 6 * 4);
		
		func_73732_a(this.field_146289_q, "Edit Profile", this.field_146294_l / 2, this.field_146295_m / 6, 0xFFFFFFFF);
		
		this.genderBoxGroup.drawScreen(mouseX, mouseY, partialTicks);
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}

	@Override
	public void drawModGuiBackgroundScaled(int x, int y, int width, int height){
		super.drawModGuiBackgroundScaled(x, y, width, height);
	}
	
	@Override
	protected void func_146284_a(GuiButton button) throws IOException
	{
		super.func_146284_a(button);
		if(button.field_146127_k == 0)
		{
			// Setting the screen to null closes it and returns to the game.
			field_146297_k.func_147108_a(null);
		}
		if(button.field_146127_k == 1)
		{
			// If a name is empty or no gender is checked, nothing is sent, but the screen still
			// closes and the edits are lost.
			if(!this.nameField.func_146179_b().isEmpty() && !this.surnameField.func_146179_b().isEmpty() && this.genderBoxGroup.isBoxChecked())
			{
				updateCapsValueAndSendToServer(RLMCapabilityHandler.RLM_LIFE_CAP, "name", this.nameField.func_146179_b(), "string");
				updateCapsValueAndSendToServer(RLMCapabilityHandler.RLM_LIFE_CAP, "surname", this.surnameField.func_146179_b(), "string");
				// Gender is encoded as "0" when Male is checked and "1" otherwise, and is sent
				// with type "byte".
				updateCapsValueAndSendToServer(RLMCapabilityHandler.RLM_LIFE_CAP, "gender", String.valueOf(this.genderBoxGroup.getCheckBox(0).isChecked() ? 0 : 1), "byte");
				// This flag bypasses the life-capability path and goes straight to the server as
				// its own packet.
				RLMPacketHandler.INSTANCE.sendToServer(new SendCapsValueToSide(RLMCapabilityHandler.RLM_MOD_COACH_CAP, "profileeditedinitially", String.valueOf(true), "boolean", false));
			}
			field_146297_k.func_147108_a(null);
		}
	}
	
	@Override
	public void func_73876_c()
	{
		super.func_73876_c();
	}
	
	@Override
	public void func_175273_b(Minecraft mcIn, int w, int h)
	{
		// Text and checkbox states are read out before super re-runs initGui, which refills the
		// fields and boxes from the capability, and are written back into the rebuilt ones below.
		String nameFieldText = this.nameField.func_146179_b();
		String surnameFieldText = this.surnameField.func_146179_b();
		boolean male = this.genderBoxGroup.getCheckBox(0).isChecked();
		boolean female = this.genderBoxGroup.getCheckBox(1).isChecked();
		super.func_175273_b(mcIn, w, h);
		ScaledResolution res = new ScaledResolution(field_146297_k);
		func_183500_a(res.func_78326_a(), res.func_78328_b());
		if (this.testField != null)
			this.testField.setSizeAndPosition(25,25,w,h,true);
		
		// After super re-ran setup, these references point to the fields setup created. Removing
		// them leaves only the rebuilt fields in the list.
		this.textFieldList.remove(nameField);
		this.textFieldList.remove(surnameField);
		
		this.nameField = new GuiCustomTextField(0, this.field_146289_q, this.field_146294_l / 2 - this.field_146294_l / 6, this.field_146295_m / 4, this.field_146294_l / 6, 20, "Name");
		this.nameField.func_146180_a(nameFieldText);
		this.surnameField = new GuiCustomTextField(1, this.field_146289_q, this.field_146294_l / 2 - this.field_146294_l / 6, this.field_146295_m / 4 + 30, this.field_146294_l / 6, 20, "Surname");
		this.surnameField.func_146180_a(surnameFieldText);
		
		this.textFieldList.add(nameField);
		this.textFieldList.add(surnameField);
		
		// This group replaces the one setup created, carrying the saved states. The checkbox
		// offsets match those used in setup.
		this.genderBoxGroup = new GuiCheckBoxGroup(this, this.field_146294_l / 2 - this.field_146294_l / 6, this.field_146295_m / 4 + 55, true, "Gender");
		genderBoxGroup.setSingleSelectOnly(true);
		genderBoxGroup.addCheckBoxToGroup(new GuiCheckBox(0, 0, 0, "Male", male));
		genderBoxGroup.addCheckBoxToGroup(new GuiCheckBox(1, 50, 0, "Female", female));
	}
	
	@Override
	public boolean func_73868_f()
	{
		// Returning true marks this screen as one that pauses the game.
		return true;
	}
	
	@Override
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException
	{
		super.func_73864_a(mouseX, mouseY, mouseButton);
		this.nameField.func_146192_a(mouseX, mouseY, mouseButton);
		this.surnameField.func_146192_a(mouseX, mouseY, mouseButton);
		// The group receives the click after the fields, and applies its own toggle and
		// single-select rule.
		this.genderBoxGroup.mouseClicked(mouseX, mouseY, mouseButton);
	}
	
	/**
	 * Returns true and sends only for RLM_LIFE_CAP, matched by reference, so an equal but
	 * separate ResourceLocation returns false and nothing is sent.
	 */
	public static boolean updateCapsValueAndSendToServer(ResourceLocation capResourceLocation, String key, String value, String dataType)
	{
		if(capResourceLocation == RLMCapabilityHandler.RLM_LIFE_CAP)
		{
			// The capability is fetched with a null side. The update goes out through the
			// capability's own method, with Side.SERVER and the client player.
			ILife lifeCaps = Minecraft.func_71410_x().field_71439_g.getCapability(RLMLifeCapsProvider.RLM_LIFE_CAPS, null);
			lifeCaps.updateCapsValueAndSendToSide(key, value, dataType, Side.SERVER, Minecraft.func_71410_x().field_71439_g);
			return true;
		}
		return false;
	}
}
