/*
 * Each test gets a fresh StandInServer on a temporary folder, loads the plug-in and joins Steve
 * with op and Alex without. run clears the output buffer before it sends its lines, so each result
 * holds only the output of those lines. reload rewrites the saved config.yml and runs the reload
 * subcommand, and reward uses it to leave one drop entry. Assertions match the prefixed lines the
 * server prints, such as [Steve inv], [broadcast] and [block].
 */
package alvobex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

/**
 * Loads the plug-in from target/classes on the server stand-in, as a server loads a jar, and drives
 * it with console lines.
 */
class AAlvoBexTest {

	/**
	 * An inventory line for the lucky block, with %d as its amount: type, xAMOUNT, display name,
	 * then the lore list.
	 */
	private static final String LUCKY_BLOCK = "PLAYER_HEAD x%d §e§lLucky Block [§7Break stone or oak logs, §7to find one., , "
			+ "§7Place it, then break it, §7to open it!]";

	@TempDir
	Path dir;
	/**
	 * Gets all server output; the lines printed during start stay here until the first run resets
	 * it.
	 */
	private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	private StandInServer server;

	@BeforeEach
	void start() {
		server = new StandInServer(dir.toFile(), new PrintStream(bytes, true, StandardCharsets.UTF_8));
		server.load(new File("target/classes"));
		server.console("join Steve op");
		server.console("join Alex");
	}

	private String run(String... lines) {
		bytes.reset();
		for (String line : lines) {
			server.console(line);
		}
		return bytes.toString(StandardCharsets.UTF_8);
	}

	// Edits plugins/AAlvoBex/config.yml and reloads it.
	private void reload(String regex, String replacement) throws IOException {
		Path config = dir.resolve("plugins/AAlvoBex/config.yml");
		// replaceAll reads the replacement as a regex replacement string, so a dollar sign or
		// backslash in it would need quoting.
		Files.writeString(config, Files.readString(config).replaceAll(regex, replacement));
		assertTrue(run("dajluckyblock reload 1").contains("Reload finished!"));
	}

	// Leaves one reward.
	private void reward(String line) throws IOException {
		// (?s) lets .* span line ends, so everything from the drop: line to the end of config.yml
		// is replaced by a list with one entry.
		reload("(?s)    drop:\n.*", "    drop:\n    - \"" + line + "\"\n");
	}

	private static int count(String text, String part) {
		// With limit -1 trailing empty parts are kept, so the number of parts minus one is the
		// count: "aXbX" split on "X" gives three parts, so 2.
		return text.split(Pattern.quote(part), -1).length - 1;
	}

	@Test
	void enablingSavesConfigAndTellsConsole() {
		assertTrue(bytes.toString(StandardCharsets.UTF_8).contains("[console] AAlvoBex is starting"));
		assertTrue(Files.exists(dir.resolve("plugins/AAlvoBex/config.yml")));
	}

	@Test
	void giveToPlayer() {
		String out = run("dajluckyblock Steve 3", "inv Steve");
		assertTrue(out.contains("[Steve] §aYou got §e3 §alucky blocks!"));
		assertTrue(out.contains("[console] §aYou gave §e3 §alucky blocks to Steve!"));
		assertTrue(out.contains("[Steve inv] 0: " + LUCKY_BLOCK.formatted(3)));
		// 36 slots of 64 hold 2304; the rest drops at the feet.
		assertTrue(run("dajluckyblock Alex 3000").contains("[drop] " + LUCKY_BLOCK.formatted(696) + " at 0.0 64.0 0.0"));
		// An amount that is not a number still gives one block: slot 0 goes from 3 to 4.
		assertTrue(run("dajluckyblock Steve many", "inv Steve").contains("[Steve inv] 0: " + LUCKY_BLOCK.formatted(4)));
	}

	@Test
	void giveToAll() {
		String out = run("dajluckyblock all 2", "inv Steve", "inv Alex");
		// One broadcast in all, not one per player.
		assertEquals(1, count(out, "[broadcast] §aEvery player got §e2 §alucky blocks!"));
		assertTrue(out.contains("[Steve inv] 0: " + LUCKY_BLOCK.formatted(2)));
		assertTrue(out.contains("[Alex inv] 0: " + LUCKY_BLOCK.formatted(2)));
	}

	@Test
	void refusals() {
		String out = run("as Alex dajluckyblock Alex 1", "inv Alex");
		// The whole output is this one line, so inv Alex lists nothing: the refused command gave
		// no items.
		assertEquals("[Alex] §cYou don't have permissions!\n", out);
		assertEquals("[console] §7Use: §c/alvobex <player/[all]> [ammount]\n", run("dajluckyblock Steve"));
		// alvobex reaches the same command as dajluckyblock.
		assertEquals("[console] §cPlayer is not online!\n", run("alvobex Nobody 1"));
	}

	@Test
	void reloadReplacesMessagesAndRewards() throws IOException {
		reload("You placed a lucky block!", "Placed!");
		reward("EMERALD:2:&aGem");
		String out = run("dajluckyblock Steve 3", "place Steve 1 64 1");
		assertEquals(1, count(out, "[Steve] §aPlaced! Break it to open it."));
		run("break Steve 1 64 1", "place Steve 1 64 1", "break Steve 1 64 1", "place Steve 1 64 1", "break Steve 1 64 1");
		// Three openings of two emeralds each stack to 6 in slot 1.
		assertTrue(run("inv Steve").endsWith("[Steve inv] 1: EMERALD x6 null [§aGem]\n"));
	}

	@Test
	void stoneAndOakLogDropLuckyBlocks() throws IOException {
		// With the chance at "1", the stone and oak-log breaks each drop a lucky block and the
		// obsidian break does not.
		reload("chanceDrop: \"100\"", "chanceDrop: \"1\"");
		String out = run("set 2 64 2 STONE", "break Steve 2 64 2", "set 3 64 3 OAK_LOG", "break Steve 3 64 3", "set 4 64 4 OBSIDIAN",
				"break Steve 4 64 4", "inv Steve");
		assertEquals(2, count(out, "[Steve title] §e§lLucky Block / §7You found a lucky block!"));
		assertTrue(out.endsWith("[Steve inv] 0: " + LUCKY_BLOCK.formatted(2) + "\n"));
	}

	@Test
	void onlyLuckyHeadsTellWhenPlacedAndOpen() throws IOException {
		reward("PLAYER_HEAD:1:&7Plain head");
		assertTrue(run("dajluckyblock Steve 1", "place Steve 1 64 1").contains("[Steve] §aYou placed a lucky block!"));
		run("break Steve 1 64 1");
		String out = run("place Steve 2 64 2", "break Steve 2 64 2");
		// The plain head, though it is a PLAYER_HEAD, gives only the two block changes: no
		// message, broadcast or reward.
		assertEquals("[block] 2 64 2 PLAYER_HEAD\n[block] 2 64 2 AIR\n", out);
	}

	@Test
	void openingGivesTheReward() throws IOException {
		reward("DIAMOND:3:&bShiny_diamonds");
		String out = run("dajluckyblock Steve 3", "place Steve 1 64 1", "break Steve 1 64 1", "inv Steve");
		// The lore "&bShiny_diamonds" is shown upper-cased, code letter included, with the
		// underscore as a space: §BSHINY DIAMONDS.
		assertTrue(out.contains("[block] 1 64 1 AIR\n[spawn] FIREWORK at 1.0 64.0 1.0\n[broadcast] §eSteve §7opened a lucky block!\n"
				+ "[broadcast] §eSteve §7found §63x [§BSHINY DIAMONDS]§7!\n"));
		assertTrue(out.endsWith("[Steve inv] 1: DIAMOND x3 null [§bShiny_diamonds]\n"));
		// A paper with no effect stays; a paper's effect takes back its slip alone.
		reward("PAPER:5:&7Notes");
		run("place Steve 1 64 1", "break Steve 1 64 1");
		reward("PAPER:1:&b&l&o+20LVL&8&l&o");
		out = run("place Steve 1 64 1", "break Steve 1 64 1", "inv Steve");
		assertTrue(out.contains("[levels] Steve +20"));
		assertTrue(out.endsWith("[Steve inv] 1: DIAMOND x3 null [§bShiny_diamonds]\n[Steve inv] 2: PAPER x5 null [§7Notes]\n"));
	}

	@Test
	void rightClickTellsHeadOwner() {
		// The head left by a lucky block reports SampleHeadUser as its owner on right click.
		assertTrue(run("dajluckyblock Steve 1", "place Steve 1 64 1", "click Steve 1 64 1").endsWith("[Steve] SampleHeadUser\n"));
	}
}
