/* Stand-in for Minecraft 1.12.2's client: the player, the screen, the settings and the window size. */
package net.minecraft.client;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;

public class Minecraft {
    private static Minecraft instance;
    public EntityPlayerSP field_71439_g;
    public WorldClient field_71441_e;
    public GuiScreen field_71462_r;
    public final FontRenderer field_71466_p = new FontRenderer();
    public final TextureManager field_71446_o = new TextureManager();
    public final GameSettings field_71474_y = new GameSettings();
    public int field_71443_c = 854;
    public int field_71440_d = 480;

    public Minecraft() { instance = this; }

    public static Minecraft func_71410_x() { return instance; }

    /** The client of this process, or null in the dedicated server. */
    public static Minecraft running() { return instance; }

    public void func_147108_a(GuiScreen guiScreenIn) {
        if (guiScreenIn == null && field_71441_e == null) guiScreenIn = new GuiMainMenu();
        GuiScreen old = field_71462_r;
        if (old != null && guiScreenIn != old) old.func_146281_b();
        field_71462_r = guiScreenIn;
        System.out.println("[screen] " + (guiScreenIn == null ? "closed" : guiScreenIn.getClass().getSimpleName()));
        if (guiScreenIn != null) {
            ScaledResolution sr = new ScaledResolution(this);
            guiScreenIn.func_146280_a(this, sr.func_78326_a(), sr.func_78328_b());
        }
    }

    /**
     * Runs the task at once on the calling thread; Minecraft queues it when called off the main
     * thread.
     */
    public void func_152344_a(Runnable runnableToSchedule) { runnableToSchedule.run(); }

    /**
     * Always 1.0; Minecraft returns the partial tick, which varies between frames.
     */
    public float func_184121_ak() { return 1.0F; }

    public void resize(int width, int height) {
        field_71443_c = Math.max(1, width);
        field_71440_d = Math.max(1, height);
        if (field_71462_r != null) {
            ScaledResolution sr = new ScaledResolution(this);
            field_71462_r.func_175273_b(this, sr.func_78326_a(), sr.func_78328_b());
        }
    }
}
