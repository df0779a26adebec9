package com.quavinor.rlm;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the stand-in game's client or dedicated server with the mod, as a person does, in a class
 * loader of its own (so every run starts from a fresh game), types the commands and keeps what the
 * game printed. The loader stays open after the run, so a test can look into the mod's state.
 */
final class Game {
	final String out;
	final ClassLoader loader;

	private Game(String out, ClassLoader loader) {
		this.out = out;
		this.loader = loader;
	}

	static Game client(File dir, String... commands) throws Exception {
		return run("net.minecraft.client.main.Main", dir, commands);
	}

	static Game server(File dir, String... commands) throws Exception {
		return run("net.minecraft.server.MinecraftServer", dir, commands);
	}

	/** Writes rlm.cfg before a start, with the given lines in its categories. */
	static void config(File dir, String general, String updates) throws IOException {
		File cfg = new File(dir, "config/rlm.cfg");
		cfg.getParentFile().mkdirs();
		Files.write(cfg.toPath(), ("general {\n" + general + "\n}\n\"mod updates\" {\n" + updates + "\n}\n").getBytes(StandardCharsets.UTF_8));
	}

	private static synchronized Game run(String main, File dir, String... commands) throws Exception {
		List<URL> urls = new ArrayList<URL>();
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) urls.add(new File(entry).toURI().toURL());
		URLClassLoader loader = new URLClassLoader(urls.toArray(new URL[0]), ClassLoader.getPlatformClassLoader());
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		PrintStream oldOut = System.out, oldErr = System.err;
		InputStream oldIn = System.in;
		ClassLoader oldContext = Thread.currentThread().getContextClassLoader();
		try (PrintStream capture = new PrintStream(buffer, true, "UTF-8")) {
			System.setOut(capture);
			System.setErr(capture);
			System.setIn(new ByteArrayInputStream((String.join("\n", commands) + "\n").getBytes(StandardCharsets.UTF_8)));
			Thread.currentThread().setContextClassLoader(loader);
			Method start = loader.loadClass(main).getMethod("main", String[].class);
			start.invoke(null, (Object) new String[] {"--gameDir", dir.getAbsolutePath()});
		} finally {
			System.setOut(oldOut);
			System.setErr(oldErr);
			System.setIn(oldIn);
			Thread.currentThread().setContextClassLoader(oldContext);
		}
		String out = buffer.toString("UTF-8");
		return new Game(out, loader);
	}

	/** A static field of a class in the game's loader. */
	Object get(String className, String field) throws Exception {
		Field f = loader.loadClass(className).getDeclaredField(field);
		f.setAccessible(true);
		return f.get(null);
	}

	/** The lines the game printed after the first line that contains the marker. */
	String after(String marker) {
		int i = out.indexOf(marker);
		if (i < 0) throw new AssertionError("No \"" + marker + "\" in the game's output");
		return out.substring(i);
	}
}
