/*
 * Starts the game in a temporary folder, once as a client and once as a dedicated server, and
 * checks by reflection what the mod's loading left behind. Game classes are reached by name
 * because they live in the game's own class loader (game.loader), not the test's. Both tests share
 * assertModLoaded. The client test also checks the written config defaults, the key bindings, the
 * overlay and the log, and the server test presets config values before start to see them read.
 */
package com.quavinor.rlm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Loading the mod through the game's start, as a client and as a dedicated server. */
class LoadTest {
	@TempDir
	File dir;

	/**
	 * Checks the state both sides share: both item ids in the item registry, the two capability
	 * fields set, and exactly 3 handlers on the packet channel, so adding or removing a packet
	 * registration means changing that count.
	 */
	private static void assertModLoaded(Game game) throws Exception {
		Object registry = game.get("net.minecraft.init.Items", "REGISTRY");
		Collection<?> items = (Collection<?>) registry.getClass().getMethod("getValuesCollection").invoke(registry);
		assertTrue(items.toString().contains("rlm:item_bottle"), items.toString());
		assertTrue(items.toString().contains("rlm:item_id_card"), items.toString());
		assertNotNull(game.get("com.quavinor.rlm.common.capabilities.life.RLMLifeCapsProvider", "RLM_LIFE_CAPS"));
		assertNotNull(game.get("com.quavinor.rlm.common.capabilities.modcoach.RLMModCoachCapsProvider", "RLM_MOD_COACH_CAPS"));
		Object channel = game.get("com.quavinor.rlm.network.packethandling.RLMPacketHandler", "INSTANCE");
		Set<?> handlers = (Set<?>) channel.getClass().getMethod("registeredHandlers").invoke(channel);
		assertEquals(3, handlers.size(), handlers.toString());
	}

	@Test
	void clientLoadWritesDefaultsRegistersKeysAndCreatesTheOverlay() throws Exception {
		Game game = Game.client(dir, "mods", "tab tabRLMInfraStructure");
		assertModLoaded(game);
		String cfg = new String(Files.readAllBytes(new File(dir, "config/rlm.cfg").toPath()), StandardCharsets.UTF_8);
		assertTrue(cfg.contains("B:showWaterMessageOnLogin=false"), cfg);
		assertTrue(cfg.contains("B:\"Look for mod updates\"=true"), cfg);
		Object mc = game.loader.loadClass("net.minecraft.client.Minecraft").getMethod("func_71410_x").invoke(null);
		Object settings = mc.getClass().getField("field_71474_y").get(mc);
		List<?> keys = (List<?>) settings.getClass().getField("keyBindings").get(settings);
		assertEquals(2, keys.size());
		Object proxy = game.get("com.quavinor.rlm.RealLifeMod", "proxy");
		// getDeclaredField sees only fields declared on the proxy's own class, and this one is not
		// public, hence setAccessible.
		java.lang.reflect.Field overlay = proxy.getClass().getDeclaredField("overlay");
		overlay.setAccessible(true);
		assertNotNull(overlay.get(proxy));
		assertTrue(game.out.contains("rlm Real Life Mod RELAUNCH 0.01"), game.out);
		assertTrue(game.out.contains("Key handler has been registered"));
		assertTrue(game.after("Real Life Mod: Infrastructure").contains("ID Card (1xrlm:item_id_card)"), game.out);
	}

	@Test
	void serverLoadReadsAValueSetInTheFile() throws Exception {
		// The values are in the file before the server starts, so the asserts below prove the mod
		// reads an existing file rather than only writing its defaults.
		Game.config(dir, "B:showWaterMessageOnLogin=true", "B:\"Auto download updates\"=false");
		Game game = Game.server(dir, "stop");
		assertModLoaded(game);
		assertEquals(true, game.get("com.quavinor.rlm.RLMConfig", "showWaterMessageOnLogin"));
		assertEquals(false, game.get("com.quavinor.rlm.RLMConfig", "autoUpdate"));
		assertTrue(game.get("com.quavinor.rlm.RealLifeMod", "proxy").getClass().getName().endsWith("RLMServerProxy"));
	}
}
