/*
 * Tests start a client or a dedicated server with commands, and each `status` prints "[client]
 * Alex" or "[server] Alex" followed by an "  nbt: " line of the player's data. nbt() collects
 * these lines per side in order, value() reads one number from them, and caps() and sent() cut out
 * parts that are compared across logins, sides and restarts. The long cold night game is built
 * once by coldNight() and shared by three tests through a static field and a static directory.
 * Splitting its output on "[server] Alex health " gives one part per server status, part k holding
 * that status and all output up to the next one.
 */
package com.quavinor.rlm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The life values of a player: kept with the player, run by the heartbeat on the server, told in chat. */
class LifeTest {
	/**
	 * A fresh game directory for each test.
	 */
	@TempDir
	File dir;

	/**
	 * Static, so the one directory lives as long as the class and holds the shared cold night
	 * game.
	 */
	@TempDir
	static File coldDir;

	/**
	 * Set by the first call to coldNight() and reused by later calls.
	 */
	private static Game cold;
	/** The cold night is this many half hours (500 ticks) long, each after a status. */
	private static final int HALF_HOURS = 44;

	/** The profile editor, as a person fills it in: Zoë Lee, female. */
	private static final String[] ZOE_LEE = {"key I", "clickat 177 70", "key BACKSPACE", "key BACKSPACE", "key BACKSPACE", "key BACKSPACE", "key BACKSPACE", "type Zoë",
			"clickat 177 100", "key BACKSPACE", "key BACKSPACE", "key BACKSPACE", "key BACKSPACE", "key BACKSPACE", "type Lee", "click Female", "click Save Changes"};
	/**
	 * The 32 ticks let the water bottle's drink finish, which adds 0.25 water.
	 */
	private static final String[] DRINK = {"hold minecraft:potion", "use", "tick 32", "use"};

	private static String[] commands(Object... parts) {
		List<String> list = new ArrayList<String>();
		// Strings and String arrays are flattened in order; any other type fails the cast.
		for (Object p : parts) list.addAll(p instanceof String[] ? Arrays.asList((String[]) p) : Arrays.asList((String) p));
		return list.toArray(new String[0]);
	}

	/** The saved data of the side's player at each status, in order. */
	private static List<String> nbt(String out, String side) {
		List<String> lines = new ArrayList<String>();
		// Walks every status header of that side in turn.
		for (int i = out.indexOf("[" + side + "] Alex"); i >= 0; i = out.indexOf("[" + side + "] Alex", i + 1)) {
			// The nbt line is the first one after that header.
			int at = out.indexOf("  nbt: ", i);
			lines.add(out.substring(at, out.indexOf('\n', at)));
		}
		return lines;
	}

	private static float value(String nbt, String key) {
		// The key must follow "{" or "," so it cannot match the end of a longer key; the number
		// stops before its type letter, so "waterml:3.0f" gives 3.0.
		Matcher m = Pattern.compile("[{,]" + key + ":([-0-9.E]+)").matcher(nbt);
		assertTrue(m.find(), key + " in " + nbt);
		return Float.parseFloat(m.group(1));
	}

	/** The capability data in a status's NBT. */
	private static String caps(String nbt) {
		// Everything from ForgeCaps up to the inventory, so items and position do not enter the
		// comparison.
		return nbt.substring(nbt.indexOf("ForgeCaps:"), nbt.indexOf(",Inventory"));
	}

	/** The life values the client is sent: name to tummy. */
	private static String sent(String nbt) {
		return nbt.substring(nbt.indexOf("{name:"), nbt.indexOf(",peeing"));
	}

	@Test
	void lifeAndCoachValuesAreSavedAndReadBackAtTheNextLoginAndAfterARestart() throws Exception {
		// Profile, a drink, view mode 2, burning and the P key, then a status, a second login and
		// another status.
		Game game = Game.client(dir, commands("play Alex", ZOE_LEE, DRINK, "view 2", "fire 20", "tick 40", "key P", "status", "logout", "play Alex", "status"));
		List<String> server = nbt(game.out, "server"), client = nbt(game.out, "client");
		String saved = server.get(0);
		for (String v : new String[] {"name:\"Zoë\"", "surname:\"Lee\"", "peeing:1b", "sweating:1b", "playerviewmode:2", "profileeditedinitially:1b"}) assertTrue(saved.contains(v), saved);
		// The drink, heat and beats must have moved these away from their start values.
		assertTrue(value(saved, "waterml") > 3.2f && value(saved, "tummyfill") > 0 && value(saved, "heartrate") != 70, saved);
		// The second login restores the same capability data.
		assertEquals(caps(saved), caps(server.get(1)), game.out);
		assertEquals(sent(saved), sent(client.get(1)), game.out);
		// A new game in the same directory reads the save from disk.
		String restarted = nbt(Game.client(dir, "play Alex", "status").out, "server").get(0);
		assertEquals(caps(saved), caps(restarted));
	}

	@Test
	void aHeartbeatEvery1200ByHeartRateTicksChangesTheValuesOnTheServerAndItsClientButNotForACreativePlayer() throws Exception {
		// At heart rate 70 a beat comes every 1200 / 70 ≈ 17 ticks, so there is none after 16
		// ticks and one after the 17th.
		Game game = Game.client(dir, "play Alex", "tick 16", "status", "tick 1", "status", "gamemode creative", "tick 200", "status");
		List<String> server = nbt(game.out, "server"), client = nbt(game.out, "client");
		// The start values before any beat.
		assertTrue(server.get(0).contains("waterml:3.0f,heartrate:70,temperature:36.7f,bladderfill:0.0f"), game.out);
		assertEquals(71, value(server.get(1), "heartrate"), game.out);
		assertTrue(value(server.get(1), "waterml") < 3 && value(server.get(1), "bladderfill") > 0 && value(server.get(1), "temperature") != 36.7f, game.out);
		assertEquals(sent(server.get(1)), sent(client.get(1)), game.out);
		// 200 creative ticks leave the capability data as it was.
		assertEquals(caps(server.get(1)), caps(server.get(2)), game.out);
		assertFalse(game.out.contains("Hey there"), "no greeting with the default showWaterMessageOnLogin=false\n" + game.out);
	}

	@Test
	void bodyTemperatureFollowsSurroundingsWaterRainShadeAndActivityAndAHotBodySweatsAndAbove41LosesHealth() throws Exception {
		Game game = Game.server(dir, "join Alex", "time 18000", "tick 17", "status", "biome 3", "tick 16", "status", "setblock 0 64 0 water", "tick 16", "status",
				"setblock 0 64 0 air", "rain on", "tick 16", "status", "rain off", "biome 0.8", "setblock 0 70 0 stone", "tick 16", "status",
				"setblock 0 70 0 air", "sprint on", "tick 16", "status", "sprint off", "fire 40", "tick 100", "status", "tick 100", "status");
		// A beat: +0.1, then 0.01 toward the surroundings, -0.15 in water or rain, -0.1 under a roof, +0.1 moving.
		float[] change = {0.09f, 0.11f, -0.04f, -0.04f, -0.01f, 0.19f};
		// The body's start temperature, as in the defaults.
		float temperature = 36.7f;
		List<String> server = nbt(game.out, "server");
		// Each beat's change is the difference between a status and the one before it: beat 1 at
		// night is +0.1 − 0.01 = 0.09.
		for (int i = 0; i < change.length; i++) {
			float now = value(server.get(i), "temperature");
			assertEquals(change[i], now - temperature, 0.005f, "beat " + (i + 1) + "\n" + game.out);
			temperature = now;
		}
		// The statuses 100 and 200 ticks after the fire.
		String hot = server.get(6), hotter = server.get(7);
		assertTrue(hotter.contains("sweating:1b") && value(hotter, "sweatintensity") > value(hot, "sweatintensity"), game.out);
		assertTrue(value(hotter, "Health") < value(hot, "Health") && value(hot, "Health") < 20, game.out);
		assertTrue(game.out.contains("[particle] DRIP_WATER at "), game.out);
		// Early in the afternoon the surroundings stay near the day's top, 38.34 for biome 1.8, above the body: a beat of +0.11.
		Game noon = Game.server(new File(dir, "noon"), "join Alex", "time 8001", "biome 1.8", "tick 17", "status");
		assertEquals(36.81f, value(nbt(noon.out, "server").get(0), "temperature"), 0.005f, noon.out);
	}

	@Test
	void sprintingWithAHeartRateOver120EndsInWeaknessAndSlownessAndColdBelow34CostsHealth() throws Exception {
		// A cold biome at night, in water two blocks deep, sprinting for 400 ticks.
		Game game = Game.server(dir, "join Alex", "biome 0", "time 18000", "setblock 0 64 0 water", "setblock 0 65 0 water", "sprint on", "tick 400", "status",
				"sprint off", "tick 300", "status");
		// The status text before its nbt line holds the game mode and effects.
		String status = game.after("[server] Alex");
		String first = status.substring(0, status.indexOf("  nbt: "));
		assertTrue(first.contains("survival\n") && first.contains("effect: effect.weakness") && first.contains("effect: effect.moveSlowdown"), game.out);
		List<String> server = nbt(game.out, "server");
		assertTrue(value(server.get(0), "heartrate") > 120 && value(server.get(0), "Health") == 20, game.out);
		// After 300 more ticks in cold water the body is below 34 and health has dropped.
		assertTrue(value(server.get(1), "temperature") < 34 && value(server.get(1), "Health") < 20, game.out);
	}

	/**
	 * Single player: a cold night in water under a roof, sprinting until the heart beats every tick, the hours after, then drinking
	 * far past 4 litres from the water the look ends in.
	 */
	private static synchronized Game coldNight() throws Exception {
		// Synchronized, so tests running at once still build the game only once.
		if (cold != null) return cold;
		List<String> c = new ArrayList<String>(Arrays.asList("play Alex", "biome 2.57", "time 18000", "setblock 0 64 0 water", "setblock 0 67 0 stone"));
		// 1500 ticks of sprinting, turned on again every tick.
		for (int i = 0; i < 1500; i++) c.addAll(Arrays.asList("sprint on", "tick"));
		// The time is set back to 18000 before each half hour, so it stays night.
		for (int i = 0; i < HALF_HOURS; i++) c.addAll(Arrays.asList("status", "time 18000", "tick 500"));
		c.addAll(Arrays.asList("status", "setblock 0 65 5 water"));
		// 25 left-clicks into the water placed ahead.
		for (int i = 0; i < 25; i++) c.add("attack");
		c.addAll(Arrays.asList("status", "tick 1000", "status"));
		return cold = Game.client(coldDir, c.toArray(new String[0]));
	}

	@Test
	void thirstWarningComesBelow2_5OnceAndAgainAfterWaterTimes1000TicksAndBelow1_5TellsOfDehydration() throws Exception {
		Game game = coldNight();
		String[] part = game.out.split("\\[server\\] Alex health ");
		float[] water = new float[part.length];
		// part[0] is the output before the first status and has no value.
		for (int k = 1; k < part.length; k++) water[k] = value(part[k], "waterml");
		int last = -1, thirsty = 0, dehydrating = 0;
		for (int k = 1; k <= HALF_HOURS; k++) {
			boolean warnedThirsty = part[k].contains("THIRSTY"), warnedDehydrating = part[k].contains("You are §n§c§ldehydrating§r...\n[chat -> Alex] DRINK SOME FRESH §b§lWATER§r!!!");
			if (!warnedThirsty && !warnedDehydrating) continue;
			assertFalse(warnedThirsty && warnedDehydrating, part[k]);
			// A thirsty warning only above 1.5; a dehydration warning when the next status is at
			// or below 1.5.
			assertTrue(warnedThirsty ? water[k] > 1.5f : water[k + 1] <= 1.5f, part[k]);
			// The first warning falls in the half hour where water crosses below 2.5.
			if (last < 0) assertTrue(water[k] >= 2.5f && water[k + 1] < 2.5f, "first warning at water " + water[k]);
			else assertTrue(2 * water[k + 1] < k - last + 1 && 2 * water[k] > k - last - 1, "again after " + (k - last) + " x 500 ticks at water " + water[k]);
			// With water 2.0, a repeat is expected 2 × 1000 = 2000 ticks later, four half hours:
			// between warnings 4 half hours apart, 4 < 5 and 4 > 3 both hold.
			last = k;
			if (warnedThirsty) thirsty++;
			else dehydrating++;
		}
		// Each kind of warning must come more than twice.
		assertTrue(thirsty > 2 && dehydrating > 2, game.out);
	}

	@Test
	void aBladderAbove1_7IsEmptiedWithSplashesAndWaterBelow1CostsHealth() throws Exception {
		Game game = coldNight();
		String[] part = game.out.split("\\[server\\] Alex health ");
		int splashed = 0;
		for (int k = 1; k <= HALF_HOURS; k++) {
			float water = value(part[k], "waterml"), health = value(part[k], "Health"), bladder = value(part[k], "bladderfill");
			// While water stays at 1 or more, health stays full.
			if (water >= 1) assertEquals(20, health, part[k]);
			else assertTrue(value(part[k + 1], "Health") < health, part[k + 1]);
			// Splash particles printed after this status, before the next one.
			int splashes = part[k].split("\\[particle\\] WATER_SPLASH at ").length - 1;
			if (splashes == 0) continue;
			assertTrue(bladder > 1.66f && splashes > 15 && value(part[k + 1], "bladderfill") < 0.5f, part[k] + part[k + 1]);
			splashed++;
		}
		// The bladder is emptied exactly once during the night.
		assertEquals(1, splashed, game.out);
	}

	@Test
	void drinkingTooMuchWarnsHurtsAndEndsInVomiting() throws Exception {
		Game game = coldNight();
		List<String> server = nbt(game.out, "server");
		// The second-to-last status follows the 25 drinks; the last comes 1000 ticks later.
		String drunk = server.get(server.size() - 2), after = game.after(drunk);
		assertTrue(value(drunk, "waterml") > 4, drunk);
		assertTrue(after.contains("[chat -> Alex] §c§lDON'T DRINK TOO MUCH§r! It will hurt and you will vomit."), after);
		// Slime particles mark the vomiting, and no thirst warning follows.
		assertTrue(after.contains("[particle] SLIME at ") && !after.contains("THIRSTY") && !after.contains("dehydrating"), after);
		assertTrue(value(server.get(server.size() - 1), "Health") < value(drunk, "Health"), after);
	}

	@Test
	void aSurvivalPlayerIsGreetedAtLoginWithTheSavedNameAndWaterWhenTheConfigSaysSo() throws Exception {
		// Turns the login greeting on.
		Game.config(dir, "B:showWaterMessageOnLogin=true", "");
		// The second login follows the profile edit, the third the switch to creative.
		Game game = Game.client(dir, commands("play Alex", ZOE_LEE, "logout", "play Alex", "gamemode creative", "logout", "play Alex"));
		String greeting = "[chat -> Alex] Hey there Zoë Lee.\n[chat -> Alex] You have got 3.0 §b water§r left.";
		assertTrue(game.out.contains(greeting), game.out);
		// The last greeting printed is the Zoë Lee one from the second login, so the creative
		// third login gets none.
		assertEquals(game.out.lastIndexOf("[chat -> Alex] Hey there "), game.out.indexOf(greeting), "a creative player is not greeted\n" + game.out);
	}

	@Test
	void respawnKeepsProfileAndHeartRateAndStartsFromFreshWaterTemperatureAndBladder() throws Exception {
		Game game = Game.client(dir, commands("play Alex", ZOE_LEE, DRINK, "fire 20", "tick 100", "status", "die", "tick 100", "status", "respawn", "status", "key I", "screen"));
		List<String> server = nbt(game.out, "server");
		// Statuses: 0 before death, 1 while dead, 2 after respawn.
		String before = server.get(0), after = server.get(2);
		// Nothing changes while the player is dead.
		assertEquals(caps(before), caps(server.get(1)), game.out);
		assertTrue(value(before, "waterml") != 3.5f && value(before, "bladderfill") > 0, game.out);
		assertEquals(value(before, "heartrate"), value(after, "heartrate"), game.out);
		// After respawn the profile stays, and water, temperature and bladder are back at 3.5,
		// 36.7 and 0.
		assertTrue(after.contains("{name:\"Zoë\",surname:\"Lee\",waterml:3.5f,") && after.contains("temperature:36.7f,bladderfill:0.0f,"), game.out);
		assertTrue(after.contains("profileeditedinitially:1b"), game.out);
		// The editor, opened again after respawn, shows the saved profile.
		String editor = game.after("[draw] RLMGuiEditProfile");
		assertTrue(editor.contains("textfield 0 \"Zoë\"") && editor.contains("textfield 1 \"Lee\"") && editor.contains("checkbox [x] \"Female\""), editor);
	}
}
