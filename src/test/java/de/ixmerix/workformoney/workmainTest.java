/*
 * Exercises the plug-in end to end. run feeds the given lines through System.in to the console's
 * main, uses the temporary folder as the server folder and returns everything printed. said and
 * deposits then pick player messages and bank deposits out of that text. Each run builds a new
 * server and a new Bank, so balances start at zero every run, and only config.yml in the folder
 * carries over between runs of one test.
 */
package de.ixmerix.workformoney;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import host.Console;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

/**
 * Starts the plug-in through the stand-in console, types lines as a person does and reads what it
 * prints; each start loads the plug-in anew, as a server does.
 */
class workmainTest {
	@TempDir
	File dir;

	private String run(String option, String... lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// Lines are joined with newlines, so the console reads one command per line and stops at
		// the end of input. System.in is not restored, but each run replaces it.
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes("UTF-8")));
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
		try {
			Console.main(new String[] { dir.getPath(), option });
		} finally {
			// Restored in finally so that an exception from the console does not leave later JUnit
			// output captured.
			System.setOut(out);
		}
		// Read only after the stream is restored; the PrintStream was built with autoflush, so
		// nothing is left in its buffer.
		return buffer.toString("UTF-8");
	}

	private Path config() {
		return new File(dir, "plugins/WorkForMoney/config.yml").toPath();
	}

	private static boolean said(String out, String who, String text) {
		// who is a line prefix: "[alice]" for Player messages, or "§4" for console messages, which
		// the console sender prints unprefixed.
		return Arrays.stream(out.split("\\R")).anyMatch(line -> line.startsWith(who) && line.contains(text));
	}

	private static List<String> deposits(String out) {
		// substring(7) drops the 7 characters of "[Bank] ", leaving for example "alice +1.0,
		// Kontostand 1.0".
		return Arrays.stream(out.split("\\R")).filter(line -> line.startsWith("[Bank] "))
				.map(line -> line.substring(7)).collect(Collectors.toList());
	}

	@Test
	void enableWritesDefaults() throws Exception {
		assertTrue(run("").contains("Vault wurde gefunden"));
		Map<String, Object> saved = new Yaml().load(new String(Files.readAllBytes(config()), "UTF-8"));
		// Values are listed in the order of the key array; a key missing from the file would show
		// as null and fail the comparison.
		assertEquals("[1, 10, 5, 2, [], [], []]", Arrays.stream(new String[] { "Minermoneystone", "Minermoneyore",
				"Lumberjackmoney", "Diggermoney", "minerjob", "diggerjob", "lumberjackjob" }).map(saved::get)
				.collect(Collectors.toList()).toString());
	}

	@Test
	void withoutVaultDisablesItself() throws Exception {
		String out = run("--without-vault", "alice /wfm miner", "alice break STONE");
		assertTrue(out.contains("Vault wurde nicht gefunden"));
		assertTrue(Files.exists(config()));
		// Without Vault the plug-in disables itself, which unregisters its listeners, so breaking
		// STONE sends alice no payment message.
		assertFalse(out.contains("[alice] Du hast"));
	}

	@Test
	void wfmListsJobsForPlayersOnly() throws Exception {
		String out = run("", "alice /wfm", "/wfm");
		assertTrue(said(out, "[alice]", "- Miner"));
		assertTrue(said(out, "§4", "Du musst ein Spieler sein!"));
	}

	@Test
	void minerIsPaidForStoneAndOres() throws Exception {
		String out = run("", "alice /wfm miner", "alice break STONE", "alice break DIAMOND_ORE", "alice break DIRT",
				"bob break STONE");
		assertTrue(said(out, "[alice]", "Du hast 10 Bekommen"));
		// STONE pays 1 and DIAMOND_ORE 10, giving balances 1.0 then 11.0. DIRT pays nothing, and
		// bob has no job, so neither adds a deposit.
		assertEquals(Arrays.asList("alice +1.0, Kontostand 1.0", "alice +10.0, Kontostand 11.0"), deposits(out));
	}

	@Test
	void diggerAndLumberjackArePaid() throws Exception {
		String out = run("", "carol /wfm digger", "carol break GRAVEL", "bob /wfm lumberjack", "bob break LOG",
				"dave break LOG");
		assertEquals(Arrays.asList("carol +2.0, Kontostand 2.0", "bob +5.0, Kontostand 5.0"), deposits(out));
		assertTrue(said(out, "[dave]", "Du hast den job LumberJack nicht"));
		assertFalse(said(out, "[carol]", "Du hast den job LumberJack nicht"));
	}

	@Test
	void restartReadsSavedJobsAndEditedAmounts() throws Exception {
		// The first run writes the defaults, so the text replaced below exists. The second run
		// stores alice's miner job.
		run("");
		run("", "alice /wfm miner");
		String edited = new String(Files.readAllBytes(config()), "UTF-8");
		Files.write(config(), edited.replace("Minermoneystone: 1", "Minermoneystone: 3")
				.replace("Minermoneyore: 10", "Minermoneyore: -1").getBytes("UTF-8"));
		// With stone at 3 and ore at -1, the Bank refuses the negative IRON_ORE deposit, so alice
		// gets the error line. The two STONE breaks take the fresh balance from 3.0 to 6.0.
		String out = run("", "alice break STONE", "alice break IRON_ORE", "alice break STONE");
		assertTrue(said(out, "[alice]", "An error occured: "));
		assertEquals(Arrays.asList("alice +3.0, Kontostand 3.0", "alice +3.0, Kontostand 6.0"), deposits(out));
	}
}
