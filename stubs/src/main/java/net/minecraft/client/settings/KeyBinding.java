/* Stand-in for Minecraft 1.12.2: a key binding; each press of its key counts once for isPressed. */
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

public class KeyBinding {
    private static final List<KeyBinding> ALL = new ArrayList<KeyBinding>();
    private final String description;
    private final int keyCode;
    private final String category;
    private int pressTime;

    public KeyBinding(String description, int keyCode, String category) {
        this.description = description;
        this.keyCode = keyCode;
        this.category = category;
        ALL.add(this);
    }

    public static void func_74507_a(int keyCode) {
        // Code 0 counts here too, which the game ignores.
        for (KeyBinding k : ALL) if (k.keyCode == keyCode) k.pressTime++;
    }

    public boolean func_151468_f() {
        if (pressTime == 0) return false;
        pressTime--;
        return true;
    }
}
