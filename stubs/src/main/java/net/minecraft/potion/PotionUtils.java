/* Stand-in for Minecraft 1.12.2: reads and writes the potion kind of a stack ("Potion" in its NBT). */
package net.minecraft.potion;

import java.util.List;

import net.minecraft.init.PotionTypes;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.text.translation.I18n;

public class PotionUtils {
    public static PotionType func_185191_c(ItemStack stack) {
        NBTTagCompound tag = stack.func_77978_p();
        PotionType type = tag == null ? null : PotionType.func_185168_a(tag.func_74779_i("Potion"));
        return type == null ? PotionTypes.field_185229_a : type;
    }

    public static ItemStack func_185188_a(ItemStack stack, PotionType type) {
        if (stack.func_77978_p() == null) stack.func_77982_d(new NBTTagCompound());
        stack.func_77978_p().func_74778_a("Potion", "minecraft:" + type.getName());
        return stack;
    }

    /** A potion with no effects shows the grey "No Effects" line. */
    public static void func_185182_a(ItemStack stack, List<String> lores, float durationFactor) {
        lores.add("\u00a77" + I18n.func_74838_a("effect.none").trim());
    }
}
