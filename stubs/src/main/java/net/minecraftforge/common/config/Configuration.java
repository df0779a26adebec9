/*
 * Stand-in for Forge 1.12.2's config file: reads and writes the cfg format (categories in braces,
 * B: and S: entries, names with spaces in quotes, # comments). Category names are lower-cased.
 */
package net.minecraftforge.common.config;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class Configuration {
    public static final String NEW_LINE = "\n";
    private final File file;
    private final Map<String, ConfigCategory> categories = new LinkedHashMap<String, ConfigCategory>();

    public Configuration(File file) {
        this.file = file;
        load();
    }

    /**
     * A dot in the name does not make a nested category here, unlike Forge, which splits on dots.
     */
    public ConfigCategory getCategory(String category) {
        String key = category.toLowerCase(Locale.ENGLISH);
        ConfigCategory c = categories.get(key);
        if (c == null) {
            c = new ConfigCategory(key);
            categories.put(key, c);
        }
        return c;
    }

    public void addCustomCategoryComment(String category, String comment) { getCategory(category).comment = comment; }

    private Property get(String category, String key, String defaultValue, String comment, Property.Type type) {
        ConfigCategory cat = getCategory(category);
        Property prop = cat.properties.get(key);
        if (prop == null || prop.getType() != type) {
            prop = new Property(key, prop == null ? defaultValue : prop.getString(), type, defaultValue);
            cat.properties.put(key, prop);
        }
        prop.comment = comment;
        return prop;
    }

    public Property get(String category, String key, boolean defaultValue, String comment) {
        Property prop = get(category, key, String.valueOf(defaultValue), comment, Property.Type.BOOLEAN);
        if (!prop.getString().equalsIgnoreCase("true") && !prop.getString().equalsIgnoreCase("false")) prop.set(defaultValue);
        return prop;
    }

    public Property get(String category, String key, String defaultValue, String comment) {
        return get(category, key, defaultValue, comment, Property.Type.STRING);
    }

    public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
        Property prop = get(category, name, defaultValue, comment + " [default: " + defaultValue + "]");
        return prop.getBoolean(defaultValue);
    }

    public String getString(String name, String category, String defaultValue, String comment) {
        return get(category, name, defaultValue, comment + " [default: " + defaultValue + "]").getString();
    }

    public void load() {
        categories.clear();
        if (file == null || !file.exists()) return;
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8));
            try {
                ConfigCategory current = null;
                String line;
                while ((line = in.readLine()) != null) {
                    line = line.trim();
                    if (line.isEmpty() || line.startsWith("#")) continue;
                    if (line.endsWith("{")) {
                        current = getCategory(unquote(line.substring(0, line.length() - 1).trim()));
                    } else if (line.equals("}")) {
                        current = null;
                    } else if (current != null && line.length() > 2 && line.charAt(1) == ':' && line.indexOf('=') > 0) {
                        // Every type letter but B loads as a string here; Forge also reads I: and
                        // D: entries and lists.
                        Property.Type type = line.charAt(0) == 'B' ? Property.Type.BOOLEAN : Property.Type.STRING;
                        int eq = line.startsWith("\"", 2) ? line.indexOf('=', line.indexOf('"', 3)) : line.indexOf('=');
                        String name = unquote(line.substring(2, eq));
                        String value = line.substring(eq + 1);
                        current.properties.put(name, new Property(name, value, type, value));
                    }
                }
            } finally {
                in.close();
            }
        } catch (IOException e) {
            // A failed read throws here; Forge's constructor instead renames the broken file aside
            // and loads again.
            throw new RuntimeException("Error while loading config " + file, e);
        }
    }

    private static String unquote(String s) {
        return s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s;
    }

    private static String quote(String s) {
        return s.matches("[A-Za-z0-9_.-]+") ? s : "\"" + s + "\"";
    }

    public void save() {
        try {
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            PrintWriter out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8));
            try {
                out.print("# Configuration file" + NEW_LINE + NEW_LINE);
                // Categories are written in the order they were first made, where Forge writes
                // them sorted by name.
                for (ConfigCategory cat : categories.values()) {
                    if (cat.comment != null && !cat.comment.isEmpty()) out.print("# " + cat.comment + NEW_LINE);
                    out.print(quote(cat.getName()) + " {" + NEW_LINE);
                    for (Property p : cat.properties.values()) {
                        if (p.comment != null) out.print("    # " + p.comment + NEW_LINE);
                        out.print("    " + (p.getType() == Property.Type.BOOLEAN ? "B:" : "S:") + quote(p.getName()) + "=" + p.getString() + NEW_LINE + NEW_LINE);
                    }
                    out.print("}" + NEW_LINE + NEW_LINE + NEW_LINE);
                }
            } finally {
                out.close();
            }
        } catch (IOException e) {
            // A failed save throws here; Forge only logs it.
            throw new RuntimeException("Error while saving config " + file, e);
        }
    }

    @Override
    public String toString() { return file.getAbsolutePath(); }
}
