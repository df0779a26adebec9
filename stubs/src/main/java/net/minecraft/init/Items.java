/* Stand-in for Minecraft 1.12.2: the game's items that the mod uses, and the item registry. */
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.item.ItemGlassBottle;
import net.minecraft.item.ItemPotion;
import net.minecraft.item.ItemSoup;
import net.minecraftforge.registries.IForgeRegistry;

public class Items {
    /**
     * Minecraft's Items has no registry field; items live in Item.REGISTRY instead.
     */
    public static final IForgeRegistry<Item> REGISTRY = new IForgeRegistry<Item>();
    public static final Item field_151068_bn = add(new ItemPotion().func_77655_b("potion").setRegistryName("minecraft:potion"));
    public static final Item field_151069_bo = add(new ItemGlassBottle().func_77655_b("glassBottle").setRegistryName("minecraft:glass_bottle"));
    public static final Item field_185165_cW = add(new ItemSoup().func_77655_b("beetroot_soup").setRegistryName("minecraft:beetroot_soup"));

    private static Item add(Item item) {
        REGISTRY.register(item);
        return item;
    }
}
