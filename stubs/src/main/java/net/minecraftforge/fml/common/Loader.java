/*
 * Stand-in for FML's mod loading in Minecraft 1.12.2 Forge. It finds the @Mod classes in the jars
 * of DIR/mods and in the class folders on the class path (the classes a build made), constructs
 * each mod, fills @Mod.Instance and @SidedProxy for the side, registers the
 * @Mod.EventBusSubscriber classes of that side, and runs preInit, the item registry event, the
 * model event (client), init and postInit.
 */
package net.minecraftforge.fml.common;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.text.translation.I18n;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.relauncher.Side;

import org.apache.logging.log4j.LogManager;

public class Loader {
    /** A loaded mod: its @Mod values and its instance. */
    public static final class ModContainer {
        public final Mod info;
        public final Object mod;

        ModContainer(Mod info, Object mod) {
            this.info = info;
            this.mod = mod;
        }
    }

    private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;";
    private static final String SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";
    private static final String INJECT = "Lnet/minecraftforge/common/capabilities/CapabilityInject;";
    private static final List<ModContainer> MODS = new ArrayList<ModContainer>();
    private static final List<Class<?>> INJECT_TARGETS = new ArrayList<Class<?>>();
    private static final List<String> INJECT_NAMES = new ArrayList<String>();
    private static ClassLoader modLoader = Loader.class.getClassLoader();
    private static String activeModId = "minecraft";

    /**
     * Static here; Forge reaches its mod list through Loader.instance().
     */
    public static List<ModContainer> mods() { return MODS; }

    public static String activeModId() { return activeModId; }

    public static List<ClassLoader> resourceLoaders() { return Arrays.asList(modLoader); }

    public static List<String> domains() {
        List<String> list = new ArrayList<String>();
        list.add("minecraft");
        for (ModContainer m : MODS) list.add(m.info.modid());
        return list;
    }

    public static boolean hasResource(String path) { return modLoader.getResource(path) != null; }

    /** The classes with @CapabilityInject members, initialised. */
    public static List<Class<?>> capabilityInjectTargets() {
        try {
            for (String name : INJECT_NAMES) INJECT_TARGETS.add(Class.forName(name, true, modLoader));
            INJECT_NAMES.clear();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
        return INJECT_TARGETS;
    }

    public static void loadMods(Side side, File gameDir) throws Exception {
        List<URL> jars = new ArrayList<URL>();
        File[] files = new File(gameDir, "mods").listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) if (f.getName().endsWith(".jar")) jars.add(f.toURI().toURL());
        }
        modLoader = jars.isEmpty() ? Loader.class.getClassLoader() : new URLClassLoader(jars.toArray(new URL[0]), Loader.class.getClassLoader());
        Map<String, byte[]> classes = new LinkedHashMap<String, byte[]>();
        for (URL jar : jars) readJar(new File(jar.toURI()), classes);
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            File dir = new File(entry);
            if (dir.isDirectory()) readDir(dir, "", classes);
        }
        List<String> modClasses = new ArrayList<String>();
        List<String> subscribers = new ArrayList<String>();
        for (Map.Entry<String, byte[]> e : classes.entrySet()) {
            String text = new String(e.getValue(), StandardCharsets.ISO_8859_1);
            // A class counts as a candidate when the annotation's descriptor appears anywhere in
            // its bytes read as Latin-1, unlike FML, which parses annotation data; false hits fall
            // out at the getAnnotation check below.
            if (text.contains(MOD)) modClasses.add(e.getKey());
            if (text.contains(SUBSCRIBER)) subscribers.add(e.getKey());
            if (text.contains(INJECT)) INJECT_NAMES.add(e.getKey());
        }
        List<Object[]> loading = new ArrayList<Object[]>();
        for (String name : modClasses) {
            Class<?> cls = Class.forName(name, false, modLoader);
            Mod info = cls.getAnnotation(Mod.class);
            if (info == null) continue;
            activeModId = info.modid();
            Object mod = Class.forName(name, true, modLoader).newInstance();
            for (Field f : cls.getDeclaredFields()) {
                f.setAccessible(true);
                Object target = Modifier.isStatic(f.getModifiers()) ? null : mod;
                if (f.isAnnotationPresent(Mod.Instance.class)) f.set(target, mod);
                SidedProxy proxy = f.getAnnotation(SidedProxy.class);
                if (proxy != null) f.set(target, Class.forName(side.isClient() ? proxy.clientSide() : proxy.serverSide(), true, modLoader).newInstance());
            }
            MODS.add(new ModContainer(info, mod));
            loading.add(new Object[] {mod, info});
            LogManager.getLogger("FML").info("Constructed mod {} ({} {})", info.modid(), info.name(), info.version());
        }
        for (String name : subscribers) {
            Class<?> cls = Class.forName(name, false, modLoader);
            Mod.EventBusSubscriber sub = cls.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub != null && Arrays.asList(sub.value()).contains(side)) MinecraftForge.EVENT_BUS.register(Class.forName(name, true, modLoader));
        }
        File configDir = new File(gameDir, "config");
        // No construction event is fired; Forge sends FMLConstructionEvent to each mod before
        // preInit.
        for (Object[] m : loading) {
            Mod info = (Mod) m[1];
            activeModId = info.modid();
            fire(m[0], new FMLPreInitializationEvent(side, LogManager.getLogger(info.modid()), new File(configDir, info.modid() + ".cfg")));
        }
        // Only the Item registry event is posted; Forge posts RegistryEvent.Register for every
        // registry, blocks before items.
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<Item>(Item.class, Items.REGISTRY));
        if (side.isClient()) MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
        for (Object[] m : loading) fire(m[0], new FMLInitializationEvent(side));
        for (Object[] m : loading) fire(m[0], new FMLPostInitializationEvent(side));
        // Forge also fires FMLLoadCompleteEvent after postInit; no load-complete event is fired
        // here.
        activeModId = "minecraft";
        I18n.reload();
    }

    private static void fire(Object mod, Object event) throws Exception {
        for (Method m : mod.getClass().getMethods()) {
            if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes().length == 1 && m.getParameterTypes()[0].isInstance(event)) {
                try {
                    m.invoke(mod, event);
                } catch (java.lang.reflect.InvocationTargetException e) {
                    if (e.getCause() instanceof Exception) throw (Exception) e.getCause();
                    throw (Error) e.getCause();
                }
            }
        }
    }

    private static boolean isGame(String path) {
        return path.startsWith("net/minecraft") || path.startsWith("org/lwjgl") || path.startsWith("com/mojang");
    }

    private static void readJar(File jar, Map<String, byte[]> out) throws IOException {
        JarFile file = new JarFile(jar);
        try {
            Enumeration<JarEntry> entries = file.entries();
            while (entries.hasMoreElements()) {
                JarEntry e = entries.nextElement();
                if (e.getName().endsWith(".class") && !isGame(e.getName())) out.put(className(e.getName()), read(file.getInputStream(e)));
            }
        } finally {
            file.close();
        }
    }

    private static void readDir(File dir, String prefix, Map<String, byte[]> out) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) return;
        Arrays.sort(files);
        for (File f : files) {
            String path = prefix + f.getName();
            if (f.isDirectory() && !isGame(path + "/")) readDir(f, path + "/", out);
            else if (path.endsWith(".class") && !isGame(path)) out.put(className(path), read(new java.io.FileInputStream(f)));
        }
    }

    private static String className(String path) { return path.substring(0, path.length() - 6).replace('/', '.'); }

    private static byte[] read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
