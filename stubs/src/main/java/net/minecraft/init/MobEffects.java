/* Stand-in for Minecraft 1.12.2: the status effects used here. */
package net.minecraft.init;

import net.minecraft.potion.Potion;

public class MobEffects {
    public static final Potion field_76421_d = new Potion("effect.moveSlowdown");
    public static final Potion field_76437_t = new Potion("effect.weakness");
}
