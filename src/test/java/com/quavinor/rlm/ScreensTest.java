/*
 * Drives the client through scripted commands and checks its printed log: [draw] lines list what a
 * screen drew with coordinates, [screen] lines mark screen changes, and status prints an nbt line
 * for the client and for the server. The helpers cut that log: nbt and serverNbt pick one status's
 * nbt line, bladder reads one value from it, and count counts occurrences. Each test slices the
 * log around marker lines with game.after and substrings, then asserts on what was drawn, in which
 * order and how often.
 */
package com.quavinor.rlm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The mod's screens and keys, played in the client: main menu, login, inventory, profile editor, keys P and I, view mode, config. */
class ScreensTest {
	static {
		// Learn More must not open a real browser while the tests run.
		System.setProperty("java.awt.headless", "true");
	}

	@TempDir
	File dir;

	/** Starts the client without the version check and the update download at start, so only the screens run them. */
	private Game client(String... commands) throws Exception {
		Game.config(dir, "", "B:\"Look for mod updates\"=false\nB:\"Auto download updates\"=false");
		return Game.client(dir, commands);
	}

	/** The NBT line of the first status of that side ("client" or "server") in the text. */
	private static String nbt(String text, String side) {
		// Takes the first status of that side and returns from "nbt: " up to the next newline,
		// e.g. "[server] Alex\n nbt: {a:1}\n" gives "nbt: {a:1}"; with no such status indexOf
		// gives -1 and substring throws.
		String status = text.substring(text.indexOf("[" + side + "] "));
		return status.substring(status.indexOf("nbt: "), status.indexOf('\n', status.indexOf("nbt: ")));
	}

	/** The server's NBT line from the last status. */
	private static String serverNbt(Game game) {
		// Starting at the last "[server] " makes nbt read the final server status, not the first.
		return nbt(game.out.substring(game.out.lastIndexOf("[server] ")), "server");
	}

	private static float bladder(String nbt) {
		// The greedy pattern spans the whole line and keeps only the number between bladderfill:
		// and its f suffix, allowing E and - for forms such as 1.0E-4; with no match replaceAll
		// returns the line unchanged and parseFloat throws.
		return Float.parseFloat(nbt.replaceAll(".*bladderfill:([0-9.E-]+)f.*", "$1"));
	}

	private static int count(String text, String part) {
		// Limit -1 keeps trailing empty pieces, so a match at the very end still counts:
		// "a[x]b[x]" splits into 3 pieces, giving 2; quote keeps brackets from acting as regex
		// syntax.
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}

	@Test
	void mainMenuShowsTheVersionAndALoginButtonThatOpensTheLoginScreen() throws Exception {
		Game game = client("screen", "click Login");
		assertTrue(game.out.contains("string \"§lReal Life Mod§r version 0.01\" at 135,95"), game.out);
		assertTrue(game.out.contains("\"Login\" at 354,190 size 53x20"), game.out);
		assertTrue(game.after("[draw] GuiMainMenu").contains("[screen] GuiLoginOrRegister"), game.out);
	}

	@Test
	void loginScreenTakesTypingInTheFocusedFieldMovesFocusWithTabAndLoginDownloadsTheUpdate() throws Exception {
		Game game = client("click Login", "screen", "type abc", "key TAB", "type xy", "screen", "click Login");
		String first = game.after("[draw] GuiLoginOrRegister");
		assertTrue(first.contains("textfield 4 \"name@email.com\" at 106,105 size 213x20 focused"), game.out);
		assertTrue(first.contains("textfield 5 \"password\" at 106,135 size 213x20\n"), game.out);
		// Searching from index 1 skips the first draw and finds the one made after typing.
		String typed = first.substring(first.indexOf("[draw] GuiLoginOrRegister", 1));
		assertTrue(typed.contains("textfield 4 \"name@email.comabc\" at 106,105 size 213x20\n"), game.out);
		assertTrue(typed.contains("textfield 5 \"passwordxy\" at 106,135 size 213x20 focused"), game.out);
		// Login must launch the update before switching back to the main menu.
		String login = game.after("textfield 5 \"passwordxy\"");
		assertTrue(login.contains("Launching update mechanizm for Minecraft Real Life Mod"), game.out);
		assertTrue(login.indexOf("Launching update") < login.indexOf("[screen] GuiMainMenu"), game.out);
	}

	@Test
	void registerAndSkipReturnToTheMainMenuWithoutTheDownloadAndLearnMoreLogsTheBrowserResult() throws Exception {
		Game game = client("click Login", "click Register", "click Login", "click Skip", "click Login", "click Learn More", "screen");
		// Three openings of the login screen, one per Login click on the menu, and two returns to
		// the menu, from Register and Skip; Learn More leaves the login screen open.
		assertEquals(3, count(game.after("[screen] GuiLoginOrRegister"), "[screen] GuiLoginOrRegister"), game.out);
		assertEquals(2, count(game.after("[screen] GuiLoginOrRegister"), "[screen] GuiMainMenu"), game.out);
		assertFalse(game.out.contains("Launching update mechanizm"), game.out);
		assertTrue(game.out.contains("[RLM] >> Connection to ModHub-Website could not be established"), game.out);
		assertTrue(game.after("Connection to ModHub-Website").contains("[draw] GuiLoginOrRegister"), game.out);
	}

	@Test
	void survivalInventoryShowsTheClientsHealthPanelCreativeNoneAndRlmGuiOpensTheProfileEditor() throws Exception {
		Game game = client("play Alex", "setblock 0 65 5 water", "attack", "inventory", "screen", "gamemode creative", "inventory", "screen", "click RLM Gui");
		String survival = game.after("[draw] GuiInventory");
		// The log from the second inventory draw on is the creative part; survival is then cut to
		// what comes before it.
		String creative = survival.substring(survival.indexOf("[draw] GuiInventory", 1));
		survival = survival.substring(0, survival.length() - creative.length());
		assertTrue(survival.contains("button 0 \"Minecraft\" at 142,20"), game.out);
		assertTrue(survival.contains("button 1 \"RLM Gui\" at 184,20"), game.out);
		assertTrue(survival.contains("string \"§n§6§lHealth\" at 306,42"), game.out);
		assertTrue(survival.contains("string \"§bWater §f3.15l / 4.0l\" at 306,52"), game.out);
		assertTrue(survival.contains("string \"§ePee §f0.0l / 1.5l\" at 306,62"), game.out);
		assertTrue(survival.contains("string \"§4Temp. §f36.7"), game.out);
		assertTrue(creative.contains("button 1 \"RLM Gui\""), game.out);
		assertFalse(creative.contains("Health"), game.out);
		assertTrue(creative.contains("[screen] RLMGuiEditProfile"), game.out);
	}

	@Test
	void profileEditorSavesNameSurnameAndGenderAndSetsTheCoachFlag() throws Exception {
		// clickat 205 70 focuses the name field and five backspaces clear "Steve" before "Anna" is
		// typed; TAB moves to the surname, where "s" is appended, giving "Notchs".
		Game game = client("play Alex", "key I", "screen", "clickat 205 70", "key BACKSPACE", "key BACKSPACE", "key BACKSPACE", "key BACKSPACE", "key BACKSPACE",
				"type Anna", "key TAB", "type s", "click Female", "click Save Changes", "status", "key I", "screen");
		String opened = game.after("[draw] RLMGuiEditProfile");
		assertTrue(opened.contains("checkbox [x] \"Male\""), game.out);
		assertTrue(opened.contains("checkbox [ ] \"Female\""), game.out);
		assertTrue(opened.contains("textfield 0 \"Steve\""), game.out);
		assertTrue(opened.contains("textfield 1 \"Notch\""), game.out);
		assertTrue(game.after("Female").contains("[screen] closed"), game.out);
		String nbt = serverNbt(game);
		assertTrue(nbt.contains("name:\"Anna\",surname:\"Notchs\""), nbt);
		// Saving also sets profileeditedinitially, which stays 0b when nothing is saved, as the
		// next test shows.
		assertTrue(nbt.contains("profileeditedinitially:1b"), nbt);
		// The last draw is the editor reopened after saving, so it must show the saved values.
		String reopened = game.out.substring(game.out.lastIndexOf("[draw] RLMGuiEditProfile"));
		assertTrue(reopened.contains("checkbox [ ] \"Male\""), game.out);
		assertTrue(reopened.contains("checkbox [x] \"Female\""), game.out);
		assertTrue(reopened.contains("textfield 0 \"Anna\""), game.out);
	}

	@Test
	void profileEditorWithAnEmptyNameSendsNothingAndXClosesWithoutSaving() throws Exception {
		Game game = client("play Alex", "key I", "click Female", "click X", "key I", "clickat 205 70", "key BACKSPACE", "key BACKSPACE", "key BACKSPACE",
				"key BACKSPACE", "key BACKSPACE", "click Save Changes", "status");
		// Both X and Save Changes with an empty name close the screen, hence two closes.
		assertEquals(2, count(game.after("[screen] RLMGuiEditProfile"), "[screen] closed"), game.out);
		// No "Works" line means nothing reached the server, so the Female chosen before X was not
		// saved either.
		assertFalse(game.out.contains("Works"), game.out);
		String nbt = serverNbt(game);
		assertTrue(nbt.contains("name:\"Steve\""), nbt);
		assertTrue(nbt.contains("profileeditedinitially:0b"), nbt);
	}

	@Test
	void profileEditorKeepsTypedTextAndChecksOverAResize() throws Exception {
		// The 1000x600 window is laid out again at 500x300, per the draw marker below; the typed
		// "a" and the Female check must survive that rebuild.
		Game game = client("play Alex", "key I", "clickat 205 70", "type a", "click Female", "resize 1000 600", "screen", "click Save Changes", "status");
		String resized = game.after("[draw] RLMGuiEditProfile 500x300");
		assertTrue(resized.contains("textfield 0 \"Stevea\""), game.out);
		assertTrue(resized.contains("textfield 1 \"Notch\""), game.out);
		assertTrue(resized.contains("checkbox [ ] \"Male\""), game.out);
		assertTrue(resized.contains("checkbox [x] \"Female\" at 258,135"), game.out);
		assertTrue(resized.contains("string \"Gender\" at 167,130") && resized.contains("string \"Name\" at 141,81") && resized.contains("string \"Surname\""), game.out);
		assertTrue(serverNbt(game).contains("name:\"Stevea\""), game.out);
	}

	@Test
	void keyPStartsPeeingOnTheServerWhichEchoesItAndEmptiesTheBladderWithParticles() throws Exception {
		// 2500 ticks fill the bladder, P starts peeing, and 40 further ticks must empty it.
		Game game = client("play Alex", "tick 2500", "status", "key P", "status", "tick 40", "status");
		float filled = bladder(nbt(game.out, "server"));
		assertTrue(filled > 0.01f, game.out);
		String pressed = game.after("Updated other side + SERVER");
		assertFalse(game.out.substring(0, game.out.length() - pressed.length()).contains("WATER_SPLASH"), game.out);
		assertEquals(2, count(pressed, "Updated other side + SERVER"), game.out);
		assertTrue(nbt(pressed, "client").contains("peeing:1b"), pressed);
		assertTrue(nbt(pressed, "server").contains("peeing:1b"), pressed);
		// Skipping one character past the first server status in pressed makes nbt read the next
		// one, printed after tick 40.
		String ticked = pressed.substring(pressed.indexOf("[server] ") + 1);
		assertTrue(ticked.contains("[particle] WATER_SPLASH"), ticked);
		String last = nbt(ticked, "server");
		assertTrue(bladder(last) < 0.001f, last);
		assertTrue(last.contains("peeing:0b"), last);
	}

	@Test
	void thirdPersonViewIsSentToTheServerOnTheNextTickAndOnlyOnChange() throws Exception {
		// view 1 switches to third person; one tick sends it, and five more ticks with no change
		// must send nothing.
		Game game = client("play Alex", "tick", "view 1", "tick", "status", "tick 5", "status");
		// The server's handler prints "Works" for each life value it receives.
		assertEquals(1, count(game.out, "Works"), game.out);
		assertTrue(nbt(game.out, "server").contains("playerviewmode:1"), game.out);
	}

	@Test
	void configScreenListsBothCategoriesAndDoneWritesTheFileThatTheLoginGreetingFollows() throws Exception {
		// config rlm opens the mod's config screen; the click flips the toggle from false, Done
		// writes the file and returns to the main menu, and entering a world then shows the login
		// greeting.
		Game game = client("config rlm", "screen", "click showWaterMessageOnLogin: false", "click Done", "play Alex");
		String screen = game.after("[draw] RLMGuiModConfig");
		for (String name : new String[] {"showWaterMessageOnLogin", "Monsters should appear as usual", "Monstreous diseases", "User database host",
				"Look for mod updates", "Auto download updates", "Update file address"})
			assertTrue(screen.contains("string \"" + name + "\""), name + "\n" + game.out);
		assertTrue(screen.contains("[screen] GuiMainMenu"), game.out);
		String cfg = new String(Files.readAllBytes(new File(dir, "config/rlm.cfg").toPath()), StandardCharsets.UTF_8);
		assertTrue(cfg.contains("B:showWaterMessageOnLogin=true"), cfg);
		assertEquals(true, game.get("com.quavinor.rlm.RLMConfig", "showWaterMessageOnLogin"));
		assertTrue(game.out.contains("[chat -> Alex] Hey there Steve Notch."), game.out);
	}
}
