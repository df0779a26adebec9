package com.quavinor.rlm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Drinking and the mod's items: the bottle, the vanilla water bottle, drinking by hand, the ID card, tooltips. */
class DrinkTest {
	private static final String FILLED = "1xrlm:item_bottle {Fluid:{FluidName:\"water\",Amount:1000}}";

	@TempDir
	File dir;

	/** The online parts off, so that a start stays short. */
	private static File offline(File dir) throws Exception {
		Game.config(dir, "S:\"User database host\"=127.0.0.1:1", "B:\"Look for mod updates\"=false\nB:\"Auto download updates\"=false");
		return dir;
	}

	/** Single player as Alex. */
	private Game play(String... commands) throws Exception {
		String[] all = new String[commands.length + 1];
		all[0] = "play Alex";
		System.arraycopy(commands, 0, all, 1, commands.length);
		return Game.client(offline(dir), all);
	}

	/** The water of that side ("client" or "server") in the last status. */
	private static float water(Game game, String side) {
		Matcher m = Pattern.compile("waterml:([0-9.E-]+)f").matcher(game.out);
		assertTrue(m.find(game.out.lastIndexOf("[" + side + "] Alex")), game.out);
		return Float.parseFloat(m.group(1));
	}

	private static int count(String out, String text) {
		return out.split(Pattern.quote(text), -1).length - 1;
	}

	@Test
	void bottleFillsFromAWaterSourceAndIsDrunkForHalfALitre() throws Exception {
		Game game = play("hold rlm:item_bottle 3", "setblock 0 63 2 water", "tp 0.5 64 0.5 0 45", "use",
				"hold rlm:item_bottle", "setblock 0 63 2 water", "use", "tooltip",
				// The drink ends between two heartbeats, which send the server's values to the client.
				"tick 2", "use", "tick 31", "status", "tick", "status");
		int last = game.out.lastIndexOf("[client] Alex");
		String drinking = game.out.substring(0, last), drunk = game.out.substring(last);
		// From a stack of three, one filled bottle goes to the inventory and two stay in the hand.
		assertTrue(game.out.contains("  client: SUCCESS, holding 2xrlm:item_bottle\n"), game.out);
		assertTrue(game.out.contains("  server: SUCCESS, holding 2xrlm:item_bottle\n"), game.out);
		assertEquals(2, count(drunk, "  slot 1: " + FILLED + "\n"), game.out);
		// The last bottle is filled in the hand.
		assertTrue(game.out.contains("  server: SUCCESS, holding " + FILLED + "\n"), game.out);
		assertTrue(game.out.contains("  Bottle of Water\n  §f§nRightclick§r & §nhold§r to consume.\n  §b0.5l§r water left.\n"), game.out);
		// Still being drunk after 31 ticks; after 32, an empty bottle back and half a litre more on both sides.
		assertEquals(2, count(drinking, "  held: " + FILLED + "\n"), game.out);
		assertEquals(2, count(drunk, "  held: 1xrlm:item_bottle\n"), game.out);
		assertEquals(3.5f, water(game, "client"), 0.01f, game.out);
		assertEquals(3.5f, water(game, "server"), 0.01f, game.out);
	}

	@Test
	void bottleIgnoresAnythingButAWaterSourceAndInCreativeTheHandGetsTheFilledBottle() throws Exception {
		Game game = play("hold rlm:item_bottle 3", "tp 0.5 64 0.5 0 45", "tooltip", "use",
				"setblock 0 63 2 lava", "use", "tab tabRLMFood",
				"gamemode creative", "setblock 0 63 2 water", "use", "status");
		assertTrue(game.out.contains("  Bottle\n  §f§nRightclick§r§b water§r to §nfill§r the bottle\n"), game.out);
		// Nothing in reach, then lava, which the bottle does not take: the stack stays as it was.
		assertEquals(2, count(game.out, "  client: PASS, holding 3xrlm:item_bottle\n"), game.out);
		assertEquals(2, count(game.out, "  server: PASS, holding 3xrlm:item_bottle\n"), game.out);
		// The tab lists the empty bottle and a filled one only for water, the one fluid the handler takes.
		assertTrue(game.out.contains("  Real Life Mod: Food and Drinks\n  Bottle (1xrlm:item_bottle)\n  Bottle of Water (" + FILLED + ")\n[sound]"), game.out);
		// In creative the three empty bottles in the hand give way to one filled bottle, nothing more.
		assertTrue(game.out.contains("  client: SUCCESS, holding " + FILLED + "\n"), game.out);
		assertTrue(game.out.contains("  server: SUCCESS, holding " + FILLED + "\n"), game.out);
		assertFalse(game.after("[client] Alex").contains("slot 1:"), game.out);
	}

	@Test
	void drinkingAWaterBottleAddsAQuarterToTheDrinkerOnTheServerWhichTellsTheClient() throws Exception {
		// Single player: a glass bottle adds nothing, before or after the water bottle.
		Game game = play("hold minecraft:glass_bottle", "use", "hold minecraft:potion", "use", "tick 32", "use", "use", "status");
		assertTrue(game.out.contains("  server: PASS, holding 1xminecraft:glass_bottle\n"), game.out);
		assertEquals(3.25f, water(game, "client"), 0.01f, game.out);
		assertEquals(3.25f, water(game, "server"), 0.01f, game.out);

		// Alex drinks while Bob right-clicks a glass bottle: the quarter goes to Alex when the drink is done, and to Bob nothing.
		Game server = Game.server(offline(new File(dir, "server")), "join Alex", "hold minecraft:potion", "use", "join Bob", "hold minecraft:glass_bottle", "use",
				"tick 32", "logout Bob", "status");
		// SendCapsValueToSide: rlm:rlmlifecaps, water, 0.25, float, no answer.
		String quarter = " rlm #2 SendCapsValueToSide 0000000f726c6d3a726c6d6c6966656361707300000005776174657200000004302e323500000005666c6f617400\n";
		assertEquals(1, count(server.out, "[packet -> Alex]" + quarter), server.out);
		assertEquals(0, count(server.out, "[packet -> Bob]" + quarter), server.out);
		assertEquals(3.25f, water(server, "server"), 0.01f, server.out);
	}

	@Test
	void leftClickIntoWaterDrinksOnTheClientAndTheServerFollows() throws Exception {
		// On dry land, the look ending in air, then in water, then in flowing water, then in water in creative: two drinks.
		Game game = play("attack", "setblock 0 65 5 water", "attack", "setblock 0 65 5 flowing_water", "attack",
				"gamemode creative", "attack", "status");
		assertEquals(2, count(game.out, "[sound] entity.generic.drink\n"), game.out);
		assertEquals(3.3f, water(game, "client"), 0.001f, game.out);
		assertEquals(3.3f, water(game, "server"), 0.001f, game.out);
	}

	@Test
	void idCardOpensTheProfileEditorOnTheClientOnly() throws Exception {
		// The client's use opens the screen; the integrated server's use of the card opens nothing.
		Game game = play("hold rlm:item_id_card", "use", "screen");
		assertEquals(1, count(game.out, "[screen] RLMGuiEditProfile\n"), game.out);
		assertTrue(game.out.contains("  server: PASS, holding 1xrlm:item_id_card\n"), game.out);
		assertTrue(game.after("[draw] RLMGuiEditProfile").contains("\"Edit Profile\""), game.out);
	}

	@Test
	void tooltipsOfTheGlassBottleTheBeetrootSoupAndTheWaterBottle() throws Exception {
		Game game = play("hold minecraft:glass_bottle", "tooltip", "hold minecraft:beetroot_soup", "tooltip", "hold minecraft:potion", "tooltip");
		assertTrue(game.out.contains("  Glass Bottle\n  §f§nRightclick§r§b water§r to §nfill§r the bottle\n"
				+ "  Beetroot Soup\n  §f§lContents§r:\n  §bWater§r: 150ml\n"
				+ "  Water Bottle\n  §f§nRightclick§r & §nhold§r to consume.\n  §b0.5l§r water left.\n"), game.out);
		assertFalse(game.out.contains("No Effects"), game.out);
	}
}
