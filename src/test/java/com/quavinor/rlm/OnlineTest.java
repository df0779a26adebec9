/*
 * Exercises the mod's update check, update download and user database. Tests write config lines
 * that point the mod at a loopback HTTP server made by serve() or at the local MariaDB, start the
 * game, then read its log or call the mod's netUtils through ask(). The HTTP handler counts hits
 * in requests, so a test can prove the check ran once or not at all, and stopUpdateServer shuts
 * the server after each test. Database tests add rows under fresh random UUIDs and ask about other
 * random UUIDs that no row holds.
 */
package com.quavinor.rlm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The online parts against replacements on this machine: an update server served here on a free
 * loopback port, and the user database on the MariaDB server that test.sh starts.
 */
class OnlineTest {
	private static final String DB_HOST = "S:\"User database host\"=127.0.0.1:3306";
	private static final String LATEST = "You have installed the latest version of the Real Life Mod.";
	private static final String NEWER = "A new version of the Real Life Mod is now available";

	@TempDir
	File dir;
	/**
	 * JUnit builds a new instance for each test method by default, so this field and requests
	 * start empty in every test.
	 */
	private HttpServer updateServer;
	private final AtomicInteger requests = new AtomicInteger();

	/** Serves rlm.info with the version number and returns the "Update file address" line for it. */
	private String serve(String version) throws Exception {
		// Port 0 lets the system choose a free port, read back in the returned line; a backlog of
		// 0 takes the system default.
		updateServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		updateServer.createContext("/rlm.info", exchange -> {
			requests.incrementAndGet();
			// With an empty version the body is only a newline, which the mod fails to parse as a
			// number, as the test calling serve("") expects from its NumberFormatException.
			byte[] body = (version + "\n").getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		updateServer.start();
		return "S:\"Update file address\"=http://127.0.0.1:" + updateServer.getAddress().getPort() + "/rlm.info";
	}

	@AfterEach
	void stopUpdateServer() {
		if (updateServer != null) updateServer.stop(0);
	}

	/** A row of our own in rlm_users, inserted as the mod's account; fails loudly when MariaDB is not reachable. */
	private static String insertUser() throws Exception {
		// A fresh UUID keeps this run's row apart from rows that earlier runs left in the table.
		String uuid = UUID.randomUUID().toString();
		// The driver registers itself with the class loader that loads it; here that is the test's.
		Class.forName("com.mysql.cj.jdbc.Driver");
		try (Connection db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/moc_users", "<db_user>", "<db_password>");
				PreparedStatement insert = db.prepareStatement("INSERT INTO rlm_users (uuid, mc_name) VALUES (?, ?)")) {
			insert.setString(1, uuid);
			insert.setString(2, "OnlineTest");
			insert.executeUpdate();
		}
		return uuid;
	}

	/**
	 * Calls a one-String method of the mod's netUtils by name and returns its boxed result, which
	 * the tests compare with true or false.
	 */
	private static Object ask(Game game, String method, String uuid) throws Exception {
		Object netUtils = game.get("com.quavinor.rlm.RealLifeMod", "netUtils");
		return netUtils.getClass().getMethod(method, String.class).invoke(netUtils, uuid);
	}

	@Test
	void defaultsPointAtTheMakersServersAndEveryOnlinePartFailsSoftlyWithoutThem() throws Exception {
		// No config is written first, so the defaults checked below are used; those hosts don't
		// resolve here, so both the database connection and the update check fail with
		// UnknownHostException.
		Game game = Game.client(dir, "stop");
		String cfg = new String(Files.readAllBytes(new File(dir, "config/rlm.cfg").toPath()), StandardCharsets.UTF_8);
		assertTrue(cfg.contains("S:\"User database host\"=modhub.example:3306"), cfg);
		assertTrue(cfg.contains("S:\"Update file address\"=https://www.modhub.example/rlm.info"), cfg);
		assertTrue(game.out.contains("UnknownHostException: modhub.example"), game.out);
		// Even when the update file can't be fetched, the check reports the latest version and
		// loading goes on to postInit.
		String check = game.after("UnknownHostException: www.modhub.example");
		assertTrue(check.contains(LATEST), check);
		assertTrue(check.contains("postInit on Client Side"), check);
		assertEquals(false, ask(game, "doesUserExistOnDB", UUID.randomUUID().toString()));
	}

	@Test
	void versionCheckAnnouncesANewerVersionOnTheUpdateServer() throws Exception {
		// The installed version is 0.01, so 0.02 counts as newer; the download is switched off so
		// only the announcement follows.
		Game.config(dir, "", serve("0.02") + "\nB:\"Auto download updates\"=false");
		Game game = Game.client(dir, "stop");
		assertTrue(game.after("Key handler has been registered").contains(NEWER), game.out);
		assertFalse(game.out.contains(LATEST), game.out);
		assertEquals(1, requests.get());
	}

	@Test
	void versionCheckCallsTheSameNumberTheLatestAndSaysSoWhenNoServerAnswersOrTheFileHoldsNoNumber() throws Exception {
		Game.config(dir, "", serve("0.01") + "\nB:\"Auto download updates\"=false");
		Game same = Game.client(dir, "stop");
		assertTrue(same.out.contains(LATEST), same.out);
		assertFalse(same.after("Key handler has been registered").contains("Exception"), same.out);
		assertFalse(same.out.contains(NEWER), same.out);

		// Stopped by hand because serve() below replaces updateServer, and the after-each hook
		// stops only the one the field holds last.
		updateServer.stop(0);
		Game down = Game.client(dir, "stop");
		String check = down.after("java.net.ConnectException");
		assertTrue(check.contains(LATEST), down.out);

		Game.config(dir, "", serve(""));
		Game empty = Game.client(dir, "stop");
		assertTrue(empty.after("NumberFormatException").contains(LATEST) && empty.out.contains("postInit on Client Side"), empty.out);
	}

	@Test
	void versionCheckIsSkippedWhenLookForUpdatesIsOff() throws Exception {
		// Zero requests proves the check is skipped before any connection is made, not merely that
		// it logs nothing.
		Game.config(dir, "", serve("0.02") + "\nB:\"Look for mod updates\"=false\nB:\"Auto download updates\"=false");
		Game game = Game.client(dir, "stop");
		assertFalse(game.out.contains(NEWER) || game.out.contains(LATEST), game.out);
		assertEquals(0, requests.get());
	}

	@Test
	void updateDownloadAtStartWritesTheScriptForTheNewestVersionAndCannotStartPowerShellHere() throws Exception {
		// Only the check is off; the download still reads the update file itself, since the log
		// names version 0.02.
		Game.config(dir, "", serve("0.02") + "\nB:\"Look for mod updates\"=false");
		// Rounded down to a whole second, as file modification times can be that coarse; a script
		// written in the same second still counts.
		long start = System.currentTimeMillis() / 1000 * 1000;
		Game game = Game.client(dir, "stop");
		String launch = game.after("Launching update mechanizm for Minecraft Real Life Mod. New Version: 0.02");
		// The program is started by its name alone, its arguments each their own; the script is a new update_mod*.ps1 in the temp folder.
		int failed = launch.indexOf("Cannot run program \"Powershell.exe\": ");
		// failed > 0 proves the start was tried and failed, as no PowerShell runs here, and
		// postInit coming after it proves loading went on.
		assertTrue(failed > 0 && launch.indexOf("postInit on Client Side") > failed, game.out);
		boolean written = false;
		// Other runs may leave matching scripts in the shared temp folder, so only one modified
		// since start that names the new jar counts; |= lets any single match pass.
		for (File script : new File(System.getProperty("java.io.tmpdir")).listFiles((d, name) -> name.matches("update_mod\\d+\\.ps1")))
			try {
				written |= script.lastModified() >= start && Files.readString(script.toPath()).contains("\\mods\\Real_Life_Mod_0.02.jar");
			} catch (java.nio.file.NoSuchFileException gone) { /* another run's script, deleted as that run ended */ }
		assertTrue(written, game.out);
	}

	@Test
	void updateDownloadRunsAfterLoginWhenAutoDownloadIsOff() throws Exception {
		Game.config(dir, "", serve("0.02") + "\nB:\"Look for mod updates\"=false\nB:\"Auto download updates\"=false");
		// The first Login click opens the login screen from the main menu, and the second submits
		// it.
		Game game = Game.client(dir, "click Login", "click Login");
		String login = game.after("[screen] GuiLoginOrRegister");
		// Splitting with limit -1 counts each occurrence; exactly one means the download ran at
		// login and not also at start.
		assertEquals(1, game.out.split("Launching update mechanizm", -1).length - 1, game.out);
		assertTrue(login.contains("New Version: 0.02"), game.out);
		assertTrue(login.contains("Cannot run program \"Powershell.exe"), game.out);
		assertTrue(login.contains("[screen] GuiMainMenu"), game.out);
	}

	@Test
	void userDatabaseOnMariaDbKnowsAUuidInRlmUsersAndNotOneThatIsNot() throws Exception {
		String uuid = insertUser();
		Game.config(dir, DB_HOST, "B:\"Look for mod updates\"=false\nB:\"Auto download updates\"=false");
		Game known = Game.server(dir, "stop");
		// connection is a private field of RLMNetUtils, read here to check that the mod really
		// connected to the configured host within a 2-second validity check.
		Field field = known.loader.loadClass("com.quavinor.rlm.network.RLMNetUtils").getDeclaredField("connection");
		field.setAccessible(true);
		Connection connection = (Connection) field.get(known.get("com.quavinor.rlm.RealLifeMod", "netUtils"));
		assertTrue(connection.isValid(2), known.out);
		assertTrue(connection.getMetaData().getURL().contains("127.0.0.1:3306/moc_users"), connection.getMetaData().getURL());
		assertEquals(true, ask(known, "doesUserExistOnDB", uuid));

		Game unknown = Game.server(dir, "stop");
		assertEquals(false, ask(unknown, "doesUserExistOnDB", UUID.randomUUID().toString()));
	}

	@Test
	void playerCheckAnswersForEachUuidAndAgainForTheSameOne() throws Exception {
		String uuid = insertUser(), other = insertUser();
		Game.config(dir, DB_HOST, "B:\"Look for mod updates\"=false\nB:\"Auto download updates\"=false");
		Game known = Game.client(dir, "play Alex", "stop");
		// Asked twice so that a repeated query for the same UUID must give the same answer.
		assertEquals(true, ask(known, "doesPlayerExistOnDB", uuid));
		assertEquals(true, ask(known, "doesPlayerExistOnDB", uuid));
		assertEquals(true, ask(known, "doesPlayerExistOnDB", other));
		assertEquals(false, ask(known, "doesPlayerExistOnDB", UUID.randomUUID().toString()));

		Game unknown = Game.client(dir, "play Alex", "stop");
		assertEquals(false, ask(unknown, "doesPlayerExistOnDB", UUID.randomUUID().toString()));
	}
}
