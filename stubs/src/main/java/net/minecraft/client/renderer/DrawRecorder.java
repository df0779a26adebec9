/*
 * Part of the stand-in renderer (Minecraft 1.12.2 needs OpenGL, which is not here): keeps the
 * matrix stack's translation and scale, the bound texture, and records each draw call as a line
 * in screen coordinates, with the widgets drawn so that a click can find them by label.
 */
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Loader;

public class DrawRecorder {
    /** A button or check box as last drawn: its label and its box on the screen. */
    public static final class Widget {
        public final String label;
        public final int x, y, width, height;

        Widget(String label, int x, int y, int width, int height) {
            this.label = label;
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }
    }

    private static final List<String> LINES = new ArrayList<String>();
    private static final List<Widget> WIDGETS = new ArrayList<Widget>();
    private static final List<double[]> STACK = new ArrayList<double[]>();
    private static double[] matrix = {0, 0, 1, 1, 0};
    private static ResourceLocation texture;

    public static void begin() {
        LINES.clear();
        WIDGETS.clear();
        STACK.clear();
        matrix = new double[] {0, 0, 1, 1, 0};
    }

    public static List<String> lines() { return new ArrayList<String>(LINES); }

    public static List<Widget> widgets() { return new ArrayList<Widget>(WIDGETS); }

    public static void push() { STACK.add(matrix.clone()); }

    public static void pop() {
        if (STACK.isEmpty()) throw new IllegalStateException("Stack underflow: more matrix pops than pushes");
        matrix = STACK.remove(STACK.size() - 1);
    }

    public static int depth() { return STACK.size(); }

    public static void translate(double x, double y) {
        matrix[0] += matrix[2] * x;
        matrix[1] += matrix[3] * y;
    }

    public static void scale(double x, double y) {
        matrix[2] *= x;
        matrix[3] *= y;
    }

    /**
     * Rotation only adds to an angle that later recorded lines carry as text; unlike a rotation in
     * the game's OpenGL matrix, it does not move the points that x and y give back.
     */
    public static void rotate(double angle) { matrix[4] += angle; }

    public static int x(double x) { return (int) Math.round(matrix[0] + matrix[2] * x); }

    public static int y(double y) { return (int) Math.round(matrix[1] + matrix[3] * y); }

    public static void bind(ResourceLocation location) { texture = location; }

    public static void record(String line) { LINES.add(matrix[4] != 0 ? line + " rotated " + (int) matrix[4] : line); }

    public static void widget(String kind, String label, double x, double y, int width, int height, String state) {
        int sx = x(x), sy = y(y);
        WIDGETS.add(new Widget(label, sx, sy, width, height));
        record(kind + " \"" + label + "\" at " + sx + "," + sy + " size " + width + "x" + height + state);
    }

    public static void rect(String kind, double left, double top, double right, double bottom, int color) {
        record(kind + " " + x(left) + "," + y(top) + " to " + x(right) + "," + y(bottom) + " color " + String.format("%08x", color));
    }

    public static void texture(double x, double y, double width, double height) {
        String path = texture == null ? "none" : texture.toString();
        boolean present = texture != null && (texture.func_110624_b().equals("minecraft") || Loader.hasResource("assets/" + texture.func_110624_b() + "/" + texture.func_110623_a()));
        record("texture " + path + (present ? "" : " (missing)") + " at " + x(x) + "," + y(y) + " size " + Math.round(width * matrix[2]) + "x" + Math.round(height * matrix[3]));
    }
}
