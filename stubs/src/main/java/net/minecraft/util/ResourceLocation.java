/* Stand-in for Minecraft 1.12.2: a "domain:path" name, equal by value. */
package net.minecraft.util;

public class ResourceLocation implements Comparable<ResourceLocation> {
    protected final String field_110626_a;
    protected final String field_110625_b;

    public ResourceLocation(String name) {
        int i = name.indexOf(':');
        // A one-letter domain is kept here; the game uses minecraft unless two or more characters
        // precede the colon.
        this.field_110626_a = i >= 0 ? (i == 0 ? "minecraft" : name.substring(0, i)).toLowerCase() : "minecraft";
        this.field_110625_b = (i >= 0 ? name.substring(i + 1) : name).toLowerCase();
    }

    public ResourceLocation(String domain, String path) {
        this(domain + ":" + path);
    }

    public String func_110623_a() { return field_110625_b; }

    public String func_110624_b() { return field_110626_a; }

    @Override
    public String toString() { return field_110626_a + ":" + field_110625_b; }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation && toString().equals(o.toString());
    }

    @Override
    public int hashCode() { return toString().hashCode(); }

    @Override
    public int compareTo(ResourceLocation o) { return toString().compareTo(o.toString()); }
}
