/* Stand-in for Minecraft 1.12.2: the kind of a potion item (water, ...). */
package net.minecraft.potion;

import java.util.LinkedHashMap;
import java.util.Map;

public class PotionType {
    private static final Map<String, PotionType> REGISTRY = new LinkedHashMap<String, PotionType>();
    private final String name;

    public PotionType(String name) {
        this.name = name;
        REGISTRY.put("minecraft:" + name, this);
    }

    /**
     * Unknown names give null, unlike Minecraft, which gives its empty type.
     */
    public static PotionType func_185168_a(String name) {
        return REGISTRY.get(name.contains(":") ? name : "minecraft:" + name);
    }

    public String func_185174_b(String prefix) { return prefix + name; }

    public String getName() { return name; }
}
