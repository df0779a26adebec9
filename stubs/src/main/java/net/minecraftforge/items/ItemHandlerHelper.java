/* Stand-in for Forge 1.12.2: gives an item to a player, into the inventory. */
package net.minecraftforge.items;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class ItemHandlerHelper {
    public static void giveItemToPlayer(EntityPlayer player, ItemStack stack) {
        if (!stack.func_190926_b()) player.field_71071_by.func_70441_a(stack);
    }
}
