/*
 * Stand-in for Minecraft 1.12.2's server-side translation: keys come from every
 * assets/<domain>/lang/en_us.lang that the game and the loaded mods hold.
 */
package net.minecraft.util.text.translation;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;

public class I18n {
    private static Map<String, String> table;

    /** Drops what was read, so that the next lookup reads the language files of the mods now loaded. */
    public static void reload() { table = null; }

    private static synchronized Map<String, String> table() {
        if (table == null) {
            table = new HashMap<String, String>();
            for (ClassLoader loader : net.minecraftforge.fml.common.Loader.resourceLoaders()) {
                for (String domain : net.minecraftforge.fml.common.Loader.domains()) read(loader, "assets/" + domain + "/lang/en_us.lang");
            }
        }
        return table;
    }

    private static void read(ClassLoader loader, String path) {
        try {
            Enumeration<URL> urls = loader.getResources(path);
            while (urls.hasMoreElements()) {
                BufferedReader r = new BufferedReader(new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8));
                String line;
                while ((line = r.readLine()) != null) {
                    int eq = line.indexOf('=');
                    if (line.startsWith("#") || eq <= 0) continue;
                    // Keeps the value as written, whereas the game's language map also rewrites %d
                    // and %f placeholders to %s, which this stub does not.
                    table.put(line.substring(0, eq), line.substring(eq + 1));
                }
                r.close();
            }
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static String func_74838_a(String key) {
        String s = table().get(key);
        return s == null ? key : s;
    }

    public static String func_74837_a(String key, Object... args) {
        String s = func_74838_a(key);
        try {
            return String.format(s, args);
        } catch (IllegalFormatException e) {
            return "Format error: " + s;
        }
    }

    public static boolean func_94522_b(String key) { return table().containsKey(key); }
}
