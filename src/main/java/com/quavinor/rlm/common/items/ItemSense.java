/*
 * Declares an item type with no behaviour beyond the base Item.
 */
package com.quavinor.rlm.common.items;

import net.minecraft.item.Item;

public class ItemSense extends Item {
}
