/* Stand-in for Minecraft 1.12.2: a sound. */
package net.minecraft.util;

public class SoundEvent {
    private final ResourceLocation name;

    public SoundEvent(ResourceLocation name) { this.name = name; }

    public ResourceLocation getSoundName() { return name; }
}
