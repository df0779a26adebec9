/* Stand-in for Minecraft 1.12.2: the sounds used here. */
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundEvents {
    public static final SoundEvent field_187664_bz = new SoundEvent(new ResourceLocation("entity.generic.drink"));
    public static final SoundEvent field_187618_I = new SoundEvent(new ResourceLocation("item.bottle.fill"));
}
