/* Stand-in for LWJGL 2's GL11 (the renderer's stand-in; LWJGL needs OpenGL and native libraries): matrix calls move what is recorded. */
package org.lwjgl.opengl;

import net.minecraft.client.renderer.DrawRecorder;

public class GL11 {
    public static final int GL_BLEND = 3042;
    public static final int GL_SRC_ALPHA = 770;
    public static final int GL_ONE_MINUS_SRC_ALPHA = 771;

    public static void glPushMatrix() { DrawRecorder.push(); }

    public static void glPopMatrix() { DrawRecorder.pop(); }

    public static void glTranslatef(float x, float y, float z) { DrawRecorder.translate(x, y); }

    public static void glScalef(float x, float y, float z) { DrawRecorder.scale(x, y); }

    public static void glRotated(double angle, double x, double y, double z) { DrawRecorder.rotate(angle * z); }

    public static void glColor3f(float red, float green, float blue) {
    }

    public static void glColor4f(float red, float green, float blue, float alpha) {
    }

    public static void glEnable(int cap) {
    }

    public static void glBlendFunc(int sfactor, int dfactor) {
    }
}
