package me.Sebas.AutoDetector;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerLoginEvent.Result;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Loads the plug-in as the stand-in server does and plays console lines through it. */
class MainTest {
	/**
	 * Indexed like the rank permissions: autodetector.rank2 maps to VIP at index 1 and
	 * autodetector.rank5 to Admin at index 4, as the join and quit tests assert.
	 */
	private static final List<String> RANKS = List.of("Member", "VIP", "Helper", "Moderator", "Admin");

	/**
	 * A new empty folder for each test, so each test begins without a config.yml; a test that
	 * starts twice shares it between its two loads.
	 */
	@TempDir
	File plugins;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	/**
	 * Kept so restore can put back the real stdout; it is read when the test instance is built,
	 * before capture swaps it.
	 */
	private final PrintStream console = System.out;

	@BeforeEach
	void capture() {
		System.setOut(new PrintStream(out, true, UTF_8));
	}

	@AfterEach
	void restore() {
		System.setOut(console);
	}

	/**
	 * Each call builds a new Server, which becomes the static one Bukkit uses, and enables the
	 * plug-in again, so a second call reloads from whatever config the folder now holds.
	 */
	private Server start(int maxPlayers, String... lines) throws Exception {
		Server server = new Server(maxPlayers);
		server.load(getClass().getClassLoader(), plugins);
		for (String line : lines) {
			server.handle(line);
		}
		return server;
	}

	private long count(String part) {
		// Counts over everything captured so far in the test, including output from an earlier
		// start call.
		return out.toString(UTF_8).lines().filter(line -> line.contains(part)).count();
	}

	private Path config() {
		return new File(plugins, "AutoDetector/config.yml").toPath();
	}

	@Test
	void enableWritesEveryDefaultKey() throws Exception {
		start(20);
		assertEquals(1, count("[AutoDetector] \u00a7bHas Been Enabled Correctly!"));
		// Checks the saved file's key order by cutting every line at its first colon.
		assertEquals(List.of("Prefix", "PlayerJoinMessage", "JoinMessage", "LeaveMessage", "Rank1", "Rank2", "Rank3", "Rank4", "Rank5"),
				Files.readAllLines(config()).stream().map(line -> line.substring(0, line.indexOf(':'))).toList());
	}

	@Test
	void editedValueIsShownAndRemovedKeyRefilled() throws Exception {
		start(20);
		Files.writeString(config(), "Prefix: Edited\n");
		start(20, "join Alice autodetector.rank1");
		// A broadcast prints one line per online player plus one for the console, so with only
		// Alice online each broadcast counts 2 and a message to her counts 1.
		assertEquals(3, count("[\u00a76Edited\u00a77]"));
		assertEquals(0, count("[\u00a76AutoDetector\u00a77]"));
		assertEquals(List.of("Prefix: Edited", "PlayerJoinMessage: Welcome to the server! Hope you enjoy!"), Files.readAllLines(config()).subList(0, 2));
	}

	@Test
	void joinSendsHeldRankLinesClearsDefaultAndMeowsForRank5Only() throws Exception {
		start(20, "join Alice autodetector.rank5", "join Bob");
		assertEquals(1, count("Alice: \u00a77[\u00a76AutoDetector\u00a77] \u00a7aAlice\u00a77 \u00a7cWelcome to the server! Hope you enjoy!"));
		for (String rank : RANKS) {
			// Only Admin matches: while Alice alone is online, her rank line reaches her and the
			// console, 2 lines; Bob joins later and never sees it.
			assertEquals(rank.equals("Admin") ? 2 : 0, count("\u00a7c\u00a7l" + rank + "\u00a77 \u00a7aAlice\u00a77 \u00a7cJoined the game"));
		}
		assertEquals(1, count("Alice hears CAT_MEOW"));
		assertEquals(0, count("Bob hears"));
		assertEquals(0, count("\u00a7aBob"));
		// 0 means the default join line was cleared for the rank holder; Bob's default line
		// reaches Alice, Bob and the console, 3 lines.
		assertEquals(0, count("Alice joined the game"));
		assertEquals(3, count("Bob joined the game"));
	}

	@Test
	void quitBroadcastsHeldRankLinesAndClearsDefaultForRankHoldersOnly() throws Exception {
		start(20, "join Alice autodetector.rank2", "join Bob", "quit Alice", "quit Bob");
		for (String rank : RANKS) {
			// The server removes Alice before firing her quit, so only Bob and the console get her
			// VIP line, 2 lines; Bob then quits with nobody online, 1 line.
			assertEquals(rank.equals("VIP") ? 2 : 0, count("\u00a7c\u00a7l" + rank + "\u00a77 \u00a7aAlice\u00a77 \u00a7cLeaved the server"));
		}
		assertEquals(0, count("\u00a7aBob\u00a77 \u00a7cLeaved the server"));
		assertEquals(0, count("Alice left the game"));
		assertEquals(1, count("Bob left the game"));
	}

	@Test
	void joinfullPassesAFullServerOnly() throws Exception {
		// With one slot, Alice fills the server, Bob is refused as full and Carol's joinfull
		// permission lets her in.
		Server server = start(1, "join Alice", "join Bob", "join Carol autodetector.joinfull");
		assertEquals(1, count("Bob was refused: KICK_FULL"));
		assertEquals(0, count("Carol was refused"));
		// Fired directly with a ban result, which must stay: the permission only overrides a full
		// server.
		PlayerLoginEvent banned = new PlayerLoginEvent(new Player("Dave", Set.of("autodetector.joinfull")), Result.KICK_BANNED);
		server.getPluginManager().callEvent(banned);
		assertEquals(Result.KICK_BANNED, banned.getResult());
	}

	@Test
	void autodetectorShowsHelpSoundAndEffects() throws Exception {
		start(20, "join Alice", "Alice /autodetector", "console /autodetector");
		assertEquals(1, count("Alice: \u00a79What This Plugin Does?"));
		assertEquals(1, count("Alice hears ANVIL_LAND"));
		assertEquals(1, count("Alice sees MOBSPAWNER_FLAMES"));
		assertEquals(1, count("Alice sees SMOKE"));
		// The console line reaches the command as the console sender, which gets this refusal.
		assertEquals(1, count("Only a player can run this command."));
	}

	@Test
	void holaShowsConfigReference() throws Exception {
		start(20, "join Alice", "Alice /hola", "console /hola");
		assertEquals(1, count("Alice: \u00a7bPrefix = [PREFIX]"));
		assertEquals(1, count("Only a player can run this command."));
	}

	@Test
	void stopPrintsDisableLine() throws Exception {
		// handle returns false on stop, which ends the main loop.
		assertFalse(start(20).handle("stop"));
		assertEquals(1, count("[AutoDetector] \u00a7bHas Been Disabled Correctly!"));
	}
}
