/* Stand-in for Minecraft 1.12.2: the client's options. */
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

public class GameSettings {
    public int field_74320_O;
    public int field_74335_Z;
    public final List<KeyBinding> keyBindings = new ArrayList<KeyBinding>();
}
