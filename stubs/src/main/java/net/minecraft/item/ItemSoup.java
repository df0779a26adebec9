/* Stand-in for Minecraft 1.12.2: a bowl of soup (a player who is not hungry cannot eat it). */
package net.minecraft.item;

public class ItemSoup extends Item {
}
