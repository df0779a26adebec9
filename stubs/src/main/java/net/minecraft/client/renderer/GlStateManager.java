/* Stand-in for Minecraft 1.12.2's GL state (the renderer's stand-in): matrix calls move what is recorded; the rest does nothing. */
package net.minecraft.client.renderer;

public class GlStateManager {
    public enum SourceFactor { SRC_ALPHA, ONE }

    public enum DestFactor { ONE_MINUS_SRC_ALPHA, ZERO }

    public static void func_179094_E() { DrawRecorder.push(); }

    public static void func_179121_F() { DrawRecorder.pop(); }

    /**
     * The z offset is dropped; the game applies it to the model-view matrix.
     */
    public static void func_179109_b(float x, float y, float z) { DrawRecorder.translate(x, y); }

    public static void func_179152_a(float x, float y, float z) { DrawRecorder.scale(x, y); }

    public static void func_179124_c(float r, float g, float b) {
    }

    public static void func_179131_c(float r, float g, float b, float a) {
    }

    public static void func_179141_d() {
    }

    public static void func_179118_c() {
    }

    public static void func_179147_l() {
    }

    public static void func_179084_k() {
    }

    public static void func_179126_j() {
    }

    public static void func_187428_a(SourceFactor srcFactor, DestFactor dstFactor, SourceFactor srcFactorAlpha, DestFactor dstFactorAlpha) {
    }
}
