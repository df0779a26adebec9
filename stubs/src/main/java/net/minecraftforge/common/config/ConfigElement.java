/* Stand-in for Forge 1.12.2: a category or a setting as the config screen lists it. */
package net.minecraftforge.common.config;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.client.config.IConfigElement;

public class ConfigElement implements IConfigElement {
    private final ConfigCategory category;
    private final Property prop;

    public ConfigElement(ConfigCategory category) {
        this.category = category;
        this.prop = null;
    }

    public ConfigElement(Property prop) {
        this.category = null;
        this.prop = prop;
    }

    @Override
    public boolean isProperty() { return prop != null; }

    @Override
    public String getName() { return prop != null ? prop.getName() : category.getName(); }

    @Override
    public boolean isBoolean() { return prop != null && prop.getType() == Property.Type.BOOLEAN; }

    @Override
    public Object get() { return prop == null ? null : isBoolean() ? (Object) prop.getBoolean() : prop.getString(); }

    @Override
    public void set(Object value) { prop.set(String.valueOf(value)); }

    @Override
    public List<IConfigElement> getChildElements() {
        List<IConfigElement> list = new ArrayList<IConfigElement>();
        // Lists only the category's properties, unlike Forge, which also lists child categories
        // and skips entries hidden from the GUI.
        if (category != null) for (Property p : category.getValues().values()) list.add(new ConfigElement(p));
        return list;
    }
}
