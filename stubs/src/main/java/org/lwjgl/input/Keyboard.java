/* Stand-in for LWJGL 2's Keyboard (the keyboard's stand-in): the keys held down, set by the game's down and up commands. */
package org.lwjgl.input;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class Keyboard {
    public static final int KEY_ESCAPE = 1, KEY_BACK = 14, KEY_TAB = 15, KEY_I = 23, KEY_P = 25, KEY_RETURN = 28, KEY_H = 35;
    private static final Map<String, Integer> NAMES = new LinkedHashMap<String, Integer>();
    private static final Set<Integer> DOWN = new HashSet<Integer>();

    static {
        String letters = "QWERTYUIOP";
        for (int i = 0; i < letters.length(); i++) NAMES.put(String.valueOf(letters.charAt(i)), 16 + i);
        letters = "ASDFGHJKL";
        for (int i = 0; i < letters.length(); i++) NAMES.put(String.valueOf(letters.charAt(i)), 30 + i);
        letters = "ZXCVBNM";
        for (int i = 0; i < letters.length(); i++) NAMES.put(String.valueOf(letters.charAt(i)), 44 + i);
        NAMES.put("ESCAPE", KEY_ESCAPE);
        NAMES.put("BACK", KEY_BACK);
        NAMES.put("BACKSPACE", KEY_BACK);
        NAMES.put("TAB", KEY_TAB);
        NAMES.put("RETURN", KEY_RETURN);
    }

    /** The key code for a key name, or 0 (KEY_NONE) for a name it does not know. */
    public static int getKeyIndex(String keyName) {
        Integer code = NAMES.get(keyName.toUpperCase());
        return code == null ? 0 : code;
    }

    public static boolean isKeyDown(int key) { return DOWN.contains(key); }

    public static void setKeyDown(int key, boolean down) {
        if (down) DOWN.add(key);
        else DOWN.remove(key);
    }
}
