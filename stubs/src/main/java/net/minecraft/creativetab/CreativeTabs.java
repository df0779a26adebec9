/* Stand-in for Minecraft 1.12.2: a tab of the creative inventory. */
package net.minecraft.creativetab;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public abstract class CreativeTabs {
    public static final List<CreativeTabs> TABS = new ArrayList<CreativeTabs>();
    private final String label;

    public CreativeTabs(String label) {
        this.label = label;
        TABS.add(this);
    }

    public String func_78013_b() { return label; }

    public String func_78024_c() { return "itemGroup." + label; }

    public abstract ItemStack func_78016_d();
}
