/*
 * Holds the state for a phone overlay element, a list of RLM_Phone_App entries and a current app
 * id, and draws only through its superclass.
 */
package com.quavinor.rlm.client.gui.overlay.gui_elements;

import com.quavinor.rlm.client.gui.elements.GuiOverlayElement;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;

public class GuiElementPhone extends GuiOverlayElement {
    private ArrayList<RLM_Phone_App> appList = new ArrayList<>();
    private int currentAppID;

    public GuiElementPhone(String name, int x, int y, int width, int height, Minecraft instance) {
        super(name, x, y, width, height, instance);
    }
}
