/*
 * Each test drives a client game by typed commands, and every `hud` command prints one frame as
 * "[draw] HUD ", the screen size line and then the draw calls, each indented by two spaces.
 * frames() cuts the output into these frames, and the asserts look for textures, strings and
 * rectangles at given positions. Some tests run two games in the same directory: the first makes
 * the save, editSave() writes chosen values into it, and the second game starts from them.
 * sweatDrops() tells falling sweat drops apart from the water bar's drops, which use the same
 * texture.
 */
package com.quavinor.rlm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The HUD overlay as a player sees it, one frame a `hud` command. */
class HudTest {
	/**
	 * The hint as the draw output prints it, quotes included, so it matches only the drawn string
	 * call.
	 */
	private static final String HINT = "\"§lLeftclick§r§b the water to drink\"";
	/**
	 * Group 1 and 2 are x and y, group 3 the height; the height lets water bar drops be told from
	 * sweat drops.
	 */
	private static final Pattern SWEAT_DROP = Pattern.compile("overlay/drop_full.png at (\\d+),(\\d+) size 8x(\\d+)");

	/**
	 * A fresh directory for each test, so one test's save never reaches another's game.
	 */
	@TempDir
	File dir;

	/** The drawn lines of each frame, in order. */
	private static List<String> frames(String out) {
		// Text before the first frame marker lands in parts[0] and is skipped by starting at 1.
		List<String> frames = new ArrayList<String>();
		String[] parts = out.split("\\[draw\\] HUD ");
		for (int i = 1; i < parts.length; i++) {
			// The first line of a frame is the screen size, kept with its newline, e.g.
			// "427x240\n".
			StringBuilder frame = new StringBuilder(parts[i].substring(0, parts[i].indexOf('\n') + 1));
			for (String line : parts[i].substring(frame.length()).split("\n")) {
				// The first line without the two-space indent, such as the output of the next
				// command, ends the frame.
				if (!line.startsWith("  ")) break;
				frame.append(line).append('\n');
			}
			frames.add(frame.toString());
		}
		return frames;
	}

	/** The sweat drops a frame shows, as {x, y}; the water bar's drops sit at y 190 and are 8 high. */
	private static List<int[]> sweatDrops(String frame) {
		List<int[]> drops = new ArrayList<int[]>();
		// A drop is left out only when it is both at y 190 and 8 high.
		Matcher m = SWEAT_DROP.matcher(frame);
		while (m.find()) if (!(m.group(2).equals("190") && m.group(3).equals("8"))) drops.add(new int[] {Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2))});
		return drops;
	}

	private static int count(String text, String part) {
		// The -1 limit keeps trailing empty pieces, so a match at the very end still counts:
		// "a,b," split on "," gives 3 pieces, so 2.
		return text.split(Pattern.quote(part), -1).length - 1;
	}

	/**
	 * The result is first, then repeated times times, then the rest; ({"play Alex"}, "hud", 12)
	 * gives 13 commands.
	 */
	private static String[] commands(String[] first, String repeated, int times, String... then) {
		List<String> list = new ArrayList<String>(Arrays.asList(first));
		for (int i = 0; i < times; i++) list.add(repeated);
		list.addAll(Arrays.asList(then));
		return list.toArray(new String[0]);
	}

	/** Puts values (byte, int or float tags) into a player's save, as an earlier game could have left them. */
	private void editSave(String player, Object... tagsAndValues) throws Exception {
		File file = new File(dir, "saves/world/playerdata/" + player + ".dat");
		byte[] data;
		// The save is gzipped NBT; it is read whole and changed in place.
		try (InputStream in = new GZIPInputStream(new FileInputStream(file))) {
			data = in.readAllBytes();
		}
		for (int i = 0; i < tagsAndValues.length; i += 2) {
			String name = (String) tagsAndValues[i];
			// ISO-8859-1 maps each byte to one char, so the string index is the byte index; the
			// value starts right after the first occurrence of the tag name.
			int at = new String(data, StandardCharsets.ISO_8859_1).indexOf(name) + name.length();
			Object value = tagsAndValues[i + 1];
			// ByteBuffer writes big-endian by default, the byte order of NBT; the value overwrites
			// bytes in place, so the file length stays as it was.
			ByteBuffer buffer = ByteBuffer.wrap(data, at, 4);
			// A Byte writes one byte, and a Float writes its int bits as four bytes; any other
			// type than Byte, Float or Integer fails the cast.
			if (value instanceof Byte) buffer.put((Byte) value);
			else buffer.putInt(value instanceof Float ? Float.floatToIntBits((Float) value) : (Integer) value);
		}
		try (OutputStream out = new GZIPOutputStream(new FileOutputStream(file))) {
			out.write(data);
		}
	}

	@Test
	void overlayDrawsTheClientsLifeValuesForASurvivalPlayerAndNothingInCreative() throws Exception {
		// Frame 0 comes before the first heartbeat, frame 1 after 20 ticks, frame 2 in creative.
		Game game = Game.client(dir, "play Alex", "hud", "tick 20", "hud", "status", "gamemode creative", "hud");
		List<String> frames = frames(game.out);
		String first = frames.get(0);
		// The "overlay/" prefix keeps peedrop_full and other textures out of the count.
		assertEquals(9, count(first, "overlay/drop_full.png at "), first);
		assertTrue(first.contains("texture rlm:textures/gui/overlay/drop_full.png at 295,190 size 8x8"), first);
		assertTrue(first.contains("texture rlm:textures/gui/overlay/drop_half.png at 223,190 size 8x8"), first);
		assertTrue(first.contains("string \"3.0\" at 287,180"), first);
		assertTrue(first.contains("peedrop_empty.png at 304,218 size 20x20"), first);
		assertTrue(first.contains("string \"§c0.0l\" at 307,230"), first);
		assertTrue(first.contains("rlm_overlay_textures.png at 339,212 size 3x7"), first);
		assertTrue(first.contains("rlm_overlay_textures.png at 332,212 size 10x7"), first);
		assertTrue(first.contains("string \"§c70\" at 368,223"), first);
		// After the heartbeats the server's values are drawn: a heart rate of 71 and water just below 3.0.
		assertTrue(game.out.contains("heartrate:71"), game.out);
		String second = frames.get(1);
		assertTrue(second.contains("string \"§c71\""), second);
		assertEquals(9, count(second, "overlay/drop_full.png at "), second);
		assertFalse(second.contains("drop_half"), second);
		// In creative the frame holds only its size line: no element is drawn.
		assertEquals("427x240\n", frames.get(2), game.out);
	}

	@Test
	void waterBarBlinksRedBelowOneAndAHalfAndThePeeDropFillsWithTheSavedValues() throws Exception {
		// This first game only creates the player's save, which editSave then changes.
		Game.client(dir, "play Alex", "stop");
		editSave("Alex", "waterml", 1.0F, "bladderfill", 0.75F, "tummyfill", 1.5F);
		List<String> frames = frames(Game.client(dir, commands(new String[] {"play Alex"}, "hud", 12)).out);
		String first = frames.get(0);
		assertEquals(2, count(first, "overlay/drop_full.png at "), first);
		assertTrue(first.contains("drop_half.png at 279,190"), first);
		assertTrue(first.contains("string \"1.0\""), first);
		assertTrue(first.contains("peedrop_full.png at 304,228 size 20x10"), first);
		assertTrue(first.contains("0.75l\""), first);
		assertTrue(first.contains("poopbar_full.png at 324,227 size 20x10"), first);
		// In the first frame the red cover is not yet drawn.
		assertFalse(first.contains("overlay/drop_empty"), first);
		// The red empty drops cover the three drops from the twelfth frame on.
		assertEquals(3, count(frames.get(11), "overlay/drop_empty.png at "), frames.get(11));
	}

	@Test
	void thirstIntroductionIsShownUntilHIsHeldAndNotAgainInALaterGame() throws Exception {
		// 202 frames, one frame with H held, one after release, then a status.
		Game game = Game.client(dir, commands(new String[] {"play Alex"}, "hud", 202, "down H", "hud", "up H", "hud", "status"));
		List<String> frames = frames(game.out);
		String first = frames.get(0);
		assertTrue(first.contains("string \"The §9§lthirst bar§r holds your current level of water.\" at 57,5"), first);
		assertTrue(first.contains("string \"Press §e'H'§f to hide this info!\" at 57,50"), first);
		// The countdown starts at 199 in the first frame and reads 0 by frame 201.
		assertTrue(first.contains("string \"§e199 §90\""), first);
		assertFalse(first.contains("rect 220,188 to 305,200"), first);
		// When the ten seconds have run out, the water bar is highlighted.
		String last = frames.get(201);
		assertTrue(last.contains("string \"§e0 §90\""), last);
		assertTrue(last.contains("rect 220,188 to 305,200 color ffffffff"), last);
		// Frame 202 is drawn while H is held, so 203 is the first frame after its release.
		String confirmed = frames.get(203);
		assertFalse(confirmed.contains("thirst bar") || confirmed.contains("rect 220,188"), confirmed);
		// Both counts are 2, one for each side's status.
		assertEquals(2, count(game.out, "PlayerKnowsThirst was set to: true"), game.out);
		assertEquals(2, count(game.out, "knowsthirst:1b"), game.out);
		assertEquals(1, count(game.out, "Added pushmessage to queue"), game.out);
		// The next game hands the saved flag to the client, so the introduction is not queued again.
		Game later = Game.client(dir, "play Alex", "hud");
		assertFalse(later.out.contains("Added pushmessage to queue"), later.out);
		assertFalse(frames(later.out).get(0).contains("thirst bar"), later.out);
	}

	@Test
	void sweatDropsFallFromTheTopAndExpireAndNoneAreAddedInThirdPersonView() throws Exception {
		// The thirst introduction is confirmed first, so that the frames are short.
		Game game = Game.client(dir, commands(commands(new String[] {"play Alex", "down H", "hud", "up H", "fire 200", "tick 40"}, "hud", 30, "view 1"), "hud", 210));
		// Drops the frame drawn while H is held; of the 240 kept, frames 0 to 29 are in first
		// person and the rest follow the "view 1" switch.
		List<String> frames = frames(game.out).subList(1, 241);
		List<int[]> firstDrops = sweatDrops(frames.get(0));
		assertEquals(1, firstDrops.size(), frames.get(0));
		assertEquals(0, firstDrops.get(0)[1], frames.get(0));
		// From the view switch on, the number of drops may only stay or shrink.
		int before = sweatDrops(frames.get(29)).size();
		int lowest = 0;
		for (String frame : frames.subList(30, frames.size())) {
			List<int[]> drops = sweatDrops(frame);
			assertTrue(drops.size() <= before, frame);
			before = drops.size();
			for (int[] drop : drops) lowest = Math.max(lowest, drop[1]);
		}
		// Drops fall past y 200 before they expire.
		assertTrue(lowest > 200, "lowest drop at " + lowest);
		assertEquals(0, before, frames.get(frames.size() - 1));
	}

	@Test
	void noParticlesWithoutSweatAndSnowWhenTheBodyIsBelowThirtyFour() throws Exception {
		// The first frame adds a particle whenever the sweat intensity allows one.
		String noSweat = frames(Game.client(dir, "play Alex", "hud").out).get(0);
		assertTrue(sweatDrops(noSweat).isEmpty(), noSweat);
		// Sweating is on with intensity 2, but the body is at 30, below 34.
		editSave("Alex", "temperature", 30.0F, "sweating", (byte) 1, "sweatintensity", 2);
		List<String> frames = frames(Game.client(dir, commands(new String[] {"play Alex"}, "hud", 9)).out);
		String first = frames.get(0);
		// A snowflake drawn as an 8 high white rect, starting at the top edge, y 0.
		assertTrue(first.matches("(?s).*rect \\d+,0 to \\d+,8 color ffffffff.*"), first);
		assertTrue(sweatDrops(first).isEmpty(), first);
		// Snow falls a quarter pixel a frame.
		assertTrue(frames.get(8).matches("(?s).*rect \\d+,2 to \\d+,10 color ffffffff.*"), frames.get(8));
	}

	@Test
	void drinkHintShowsWhileLookingIntoWater() throws Exception {
		// Pitch 90 looks straight down into a water column four blocks deep below the player.
		Game game = Game.client(dir, "play Alex", "tp 0.5 64 0.5 0 90", "setblock 0 63 0 water", "setblock 0 62 0 water", "setblock 0 61 0 water", "setblock 0 60 0 water", "hud");
		// The hint is drawn at 129,120 in white.
		assertTrue(game.out.contains("string " + HINT + " at 129,120 color ffffff"), game.out);
	}

	@Test
	void drinkHintIsHiddenOverSolidGroundAndFromAPlayerWithEnoughWater() throws Exception {
		// Frame 0 looks at ground without water; each of the four attacks drinks 0.15 from the
		// water, so 3.0 + 4 × 0.15 = 3.6.
		Game game = Game.client(dir, "play Alex", "tp 0.5 64 0.5 0 90", "hud", "setblock 0 64 0 water", "setblock 0 63 0 water", "setblock 0 62 0 water", "setblock 0 61 0 water",
				"setblock 0 60 0 water", "attack", "attack", "attack", "attack", "hud");
		List<String> frames = frames(game.out);
		assertFalse(frames.get(0).contains(HINT), frames.get(0));
		assertTrue(frames.get(1).contains("string \"3.6\""), frames.get(1));
		assertFalse(frames.get(1).contains(HINT), frames.get(1));
	}

	@Test
	void resizeLaysTheElementsOutForTheNewSize() throws Exception {
		// Frame 0 at the default 427x240, then one frame after each resize.
		Game game = Game.client(dir, "play Alex", "hud", "resize 400 300", "hud", "resize 427 150", "hud", "resize 427 110", "hud");
		List<String> frames = frames(game.out);
		String resized = frames.get(1);
		assertTrue(resized.startsWith("400x300\n"), resized);
		// The bar keeps its place from the centre and bottom: x 295 − 13 = 282 for half of 27
		// fewer columns, y 190 + 60 = 250 for 60 more rows.
		assertTrue(resized.contains("overlay/drop_full.png at 282,250 size 8x8"), resized);
		assertTrue(resized.contains("peedrop_empty.png at 291,278"), resized);
		assertTrue(resized.contains("string \"§c70\" at 355,283"), resized);
		// No water bar drop is left at the old y.
		assertFalse(resized.contains(",190 size 8x8"), resized);
		// The thirst introduction's line to the water bar, wider than tall and then drawn upwards.
		assertTrue(frames.get(2).contains("rect 259,97 to 263,98 color ffffffff"), frames.get(2));
		assertTrue(frames.get(3).contains("rect 210,70 to 216,71 color ffffffff"), frames.get(3));
	}
}
