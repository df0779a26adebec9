/* Stand-in for Minecraft 1.12.2 (the renderer's stand-in): binding a texture sets what the next textured draw records. */
package net.minecraft.client.renderer.texture;

import net.minecraft.client.renderer.DrawRecorder;
import net.minecraft.util.ResourceLocation;

public class TextureManager {
    public void func_110577_a(ResourceLocation resource) { DrawRecorder.bind(resource); }
}
