/* Stand-in for Minecraft 1.12.2: the GUI size, the window divided by the largest scale that leaves at least 320 x 240. */
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {
    private final int scaledWidth, scaledHeight;

    public ScaledResolution(Minecraft mc) {
        int guiScale = mc.field_71474_y.field_74335_Z;
        int factor = 1;
        if (guiScale == 0) guiScale = 1000;
        while (factor < guiScale && mc.field_71443_c / (factor + 1) >= 320 && mc.field_71440_d / (factor + 1) >= 240) factor++;
        scaledWidth = (int) Math.ceil((double) mc.field_71443_c / factor);
        scaledHeight = (int) Math.ceil((double) mc.field_71440_d / factor);
    }

    public int func_78326_a() { return scaledWidth; }

    public int func_78328_b() { return scaledHeight; }
}
