/* Stand-in for Forge 1.12.2: one setting of a config file. */
package net.minecraftforge.common.config;

public class Property {
    /**
     * Forge also has integer, double, color and mod-id types.
     */
    public enum Type { STRING, BOOLEAN }

    private final String name;
    private String value;
    private final String defaultValue;
    private final Type type;
    public String comment;

    public Property(String name, String value, Type type, String defaultValue) {
        this.name = name;
        this.value = value;
        this.type = type;
        this.defaultValue = defaultValue;
    }

    public String getName() { return name; }

    public Type getType() { return type; }

    public String getString() { return value; }

    public boolean getBoolean(boolean _default) {
        return "true".equalsIgnoreCase(value) || ("false".equalsIgnoreCase(value) ? false : _default);
    }

    public boolean getBoolean() { return getBoolean(Boolean.parseBoolean(defaultValue)); }

    public void set(String value) { this.value = value; }

    public void set(boolean value) { this.value = String.valueOf(value); }

    public String getComment() { return comment; }
}
