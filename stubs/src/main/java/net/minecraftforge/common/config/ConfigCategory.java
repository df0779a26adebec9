/* Stand-in for Forge 1.12.2: a named group of settings. */
package net.minecraftforge.common.config;

import java.util.LinkedHashMap;
import java.util.Map;

public class ConfigCategory {
    private final String name;
    String comment;
    final Map<String, Property> properties = new LinkedHashMap<String, Property>();

    public ConfigCategory(String name) { this.name = name; }

    public String getName() { return name; }

    public String getComment() { return comment; }

    /**
     * Gives the live map, where Forge gives an immutable copy.
     */
    public Map<String, Property> getValues() { return properties; }
}
