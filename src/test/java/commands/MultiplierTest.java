/*
 * Drives the /multiplier command through StandInServer and checks the replies that players and the
 * console print. Each test runs the server on scripted lines in a fresh temporary folder. A line
 * that starts with a name runs the command as that online player, and a bare command runs it as
 * the console. Permissions come from the join line: ngx.multiplier for a player's own value,
 * .other to look up others, and .admin to change or check them.
 */
package commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static standin.ServerRun.run;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MultiplierTest {
	/**
	 * The reply to a player who lacks the permission that a command form needs; several tests
	 * expect it.
	 */
	static final String NO_PERMISSION = "&4Error&f: &cYou don't have the permission for this command";

	@TempDir
	Path folder;

	@Test
	void playerSeesOwnMultiplier() throws Exception {
		// The set line runs as the console, so it needs no permission; Ann then reads 2.0, the
		// amount printed as a double.
		String out = run(folder, "join Ann ngx.multiplier", "/multiplier set Ann 2", "Ann /multiplier");

		// endsWith skips the startup lines and the console's own confirmation of the set.
		assertTrue(out.endsWith("Ann: &aYour multiplier is&f: &62.0\n"), out);
	}

	@Test
	void otherPermissionLooksUpAnotherPlayer() throws Exception {
		// Ann joins with no permissions, and Nobody never joins, so that lookup fails. Dan has the
		// base permission but not .other.
		String out = run(folder, "join Ann", "join Carl ngx.multiplier ngx.multiplier.other", "join Dan ngx.multiplier",
				"Carl /multiplier Ann", "Carl /multiplier Nobody", "Dan /multiplier Ann");

		// Ann was never set, so Carl sees the 1.0 she starts with on joining.
		assertTrue(out.endsWith("Carl: Ann &amultiplier is&f: &61.0\nCarl: &4Error&f: That player doesn't exist.\n"
				+ "Dan: " + NO_PERMISSION + "\n"), out);
	}

	@Test
	void adminChangesAndChecksMultipliers() throws Exception {
		String out = run(folder, "join Ann", "join Root ngx.multiplier ngx.multiplier.admin",
				"Root /multiplier add Ann 2", "Root /multiplier remove Ann 5", "Root /multiplier set Ann 1.5",
				"Root /multiplier check Ann", "Root /multiplier check Nobody");

		// Trace from 1.0: add 2 gives 3.0, remove 5 is expected to stop at 0.0 rather than -2.0,
		// then set gives 1.5, which check repeats.
		assertTrue(out.endsWith("Root: Ann &anew multiplier is&f: &63.0\nRoot: Ann &anew multiplier is&f: &60.0\n"
				+ "Root: Ann &anew multiplier is&f: &61.5\nRoot: Ann &amultiplier is&f: &61.5\n"
				+ "Root: &4Error&f: That player doesn't exist.\n"), out);
	}

	@Test
	void adminAndConsoleChangeTheMultiplierOfAnOfflinePlayer() throws Exception {
		// This first run only records Ann in the shared folder's player data. In the next run she
		// never joins, so the changes go by her stored name while she is offline.
		run(folder, "join Ann");
		String out = run(folder, "join Root ngx.multiplier ngx.multiplier.admin", "Root /multiplier set Ann 2",
				"/multiplier add Ann 1", "Root /multiplier check Ann");

		// The console's add is answered in the log, prefixed with the addon name, and builds on
		// Root's 2.0 to give 3.0.
		assertTrue(out.endsWith("Root: Ann &anew multiplier is&f: &62.0\n[Sell-Free] Ann new multiplier is: &63.0\n"
				+ "Root: Ann &amultiplier is&f: &63.0\n"), out);
	}

	@Test
	void incompleteOrBadCommandsGetHintsAndErrors() throws Exception {
		String out = run(folder, "join Ann ngx.multiplier", "join Root ngx.multiplier ngx.multiplier.admin",
				"Root /multiplier set", "Root /multiplier add Ann", "Root /multiplier set Ann x",
				"Ann /multiplier check Ann", "Ann /multiplier set Ann 2", "Ann /multiplier set Ann 2 3",
				"Root /multiplier check");

		// The slice starts at Root's first reply. Ann's check and her plain set are refused for
		// permission, while her set with one extra value gets the invalid-arguments reply instead.
		assertEquals("Root: &4Error: &cProper usage: \"/multiplier set <player> <amount>\n"
				+ "Root: &4Error: &cProper usage: \"/multiplier add <player> <amount>\n"
				+ "Root: &4Error: &cInvaid number\n"
				+ "Ann: " + NO_PERMISSION + "\nAnn: " + NO_PERMISSION + "\n"
				+ "Ann: &4Error&f: &cInvalid arguments.\n"
				+ "Root: &4Error: &cProper usage: \"/multiplier check <player>\n",
				out.substring(out.indexOf("Root:")));
	}

	@Test
	void consoleChangesAndChecksMultipliersInTheLog() throws Exception {
		String out = run(folder, "join Ann", "/multiplier", "/multiplier add Ann 1", "/multiplier remove Ann 0.5",
				"/multiplier set Ann 3", "/multiplier check Ann", "/multiplier check Nobody", "/multiplier set Ann x");

		// The slice starts at the bare command's full usage hint. Trace: 1.0 plus 1 is 2.0, minus
		// 0.5 is 1.5, then set 3 gives 3.0.
		assertEquals("[Sell-Free] Error: Proper usage: \"/multiplier <add/remove/set/check> <player> <amount>\n"
				+ "[Sell-Free] Ann new multiplier is: &62.0\n[Sell-Free] Ann new multiplier is: &61.5\n"
				+ "[Sell-Free] Ann new multiplier is: &63.0\n[Sell-Free] Ann &amultiplier is: &63.0\n"
				+ "[Sell-Free] Error: That player doesn't exist.\n[Sell-Free] Error: &cInvaid number\n",
				out.substring(out.indexOf("[Sell-Free] Error")));
	}
}
