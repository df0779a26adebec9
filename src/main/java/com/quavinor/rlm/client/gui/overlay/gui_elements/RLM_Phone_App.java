/*
 * Immutable pairing of a phone app name and numeric id, without accessors.
 */
package com.quavinor.rlm.client.gui.overlay.gui_elements;

public class RLM_Phone_App {
    private final String name;
    private final int id;

    public RLM_Phone_App(String name, int id)
    {
        this.name = name;
        this.id = id;
    }
}
