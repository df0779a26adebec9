/* Stand-in for Minecraft 1.12.2: a player's 36 slots; slot 0 is the main hand. */
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.NonNullList;

public class InventoryPlayer {
    public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191196_a();
    public int field_70461_c;

    public InventoryPlayer() {
        // Only the 36 main slots exist; Minecraft also has armour and off-hand slots.
        for (int i = 0; i < 36; i++) field_70462_a.add(ItemStack.field_190927_a);
    }

    public ItemStack func_70448_g() { return field_70462_a.get(field_70461_c); }

    public void func_70299_a(int slot, ItemStack stack) { field_70462_a.set(slot, stack); }

    /** Merges into a stack of the same item and tag, else takes the first empty slot. */
    public boolean func_70441_a(ItemStack stack) {
        for (ItemStack s : field_70462_a) {
            if (!s.func_190926_b() && s.func_77973_b() == stack.func_77973_b() && String.valueOf(s.func_77978_p()).equals(String.valueOf(stack.func_77978_p()))) {
                // Adds the whole count without a stack-size cap; Minecraft fills only up to the
                // item's limit.
                s.func_190917_f(stack.func_190916_E());
                stack.func_190920_e(0);
                return true;
            }
        }
        for (int i = 0; i < field_70462_a.size(); i++) {
            if (field_70462_a.get(i).func_190926_b()) {
                field_70462_a.set(i, stack.func_77946_l());
                stack.func_190920_e(0);
                return true;
            }
        }
        return false;
    }

    public NBTTagList func_70442_a(NBTTagList list) {
        for (int i = 0; i < field_70462_a.size(); i++) {
            if (field_70462_a.get(i).func_190926_b()) continue;
            NBTTagCompound tag = new NBTTagCompound();
            tag.func_74768_a("Slot", i);
            field_70462_a.get(i).func_77955_b(tag);
            list.func_74742_a(tag);
        }
        return list;
    }

    public void func_70443_b(NBTTagList list) {
        for (int i = 0; i < field_70462_a.size(); i++) field_70462_a.set(i, ItemStack.field_190927_a);
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound tag = (NBTTagCompound) list.get(i);
            ItemStack stack = new ItemStack(tag);
            if (!stack.func_190926_b()) field_70462_a.set(tag.func_74762_e("Slot"), stack);
        }
    }
}
