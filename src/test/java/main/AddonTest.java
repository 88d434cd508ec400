/*
 * Checks the addon's start, stop and stored data through StandInServer: the default price list
 * written into its config, a price list already on disk, each outcome of hooking into Vault's
 * economy, and a player's multiplier kept across two runs on the same folder.
 */
package main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static standin.ServerRun.run;
import static standin.ServerRun.start;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

class AddonTest {
	@TempDir
	Path folder;

	@Test
	void firstStartWritesDefaultPricesAndStopReachesOnDisable() throws Exception {
		// stop ends the line loop, after which the server calls onDisable.
		String out = run(folder, "stop");

		assertTrue(out.contains("[Sell-Free] was successfully enabled!"), out);
		Map<String, Object> config;
		// StandInServer puts NGX's folder under the given one, and the addon's own folder inside
		// it is named after the addon.
		try (Reader reader = Files.newBufferedReader(folder.resolve("NGX/Sell-Free/config.yml"))) {
			config = new Yaml().load(reader);
		}
		// Map.of holds Integers, so this equality also needs the prices written as whole YAML
		// numbers.
		assertEquals(Map.of("prices", Map.of("COAL", 5, "IRON_ORE", 10, "IRON_INGOT", 20, "IRON_BLOCK", 180,
				"GOLD_ORE", 20, "GOLD_INGOT", 40, "GOLD_BLOCK", 360, "DIAMOND", 60, "DIAMOND_BLOCK", 540)),
				config.get("settings"));
		// After onDisable the addon's static handle is expected to be cleared.
		assertNull(Addon.getAddon());
	}

	@Test
	void existingPricesAreKeptAndUsed() throws Exception {
		Path config = folder.resolve("NGX/Sell-Free/config.yml");
		Files.createDirectories(config.getParent());
		String prices = "settings:\n  prices:\n    DIAMOND: 100\n    STONE: 1\n";
		Files.writeString(config, prices);

		String out = run(folder, "join Ann ngx.sell", "Ann /sell", "click Ann 3", "put Ann STONE 2", "close Ann");

		// The file must come back byte for byte, so the addon may not rewrite prices that already
		// exist. Two stone at 1 pay 2.0.
		assertEquals(prices, Files.readString(config));
		assertTrue(out.contains("Ann: &eShop&f: &ayou received &62.0 &amultiplied by &61.0!"), out);
	}

	@Test
	void vaultHookReportsEachFailure() throws Exception {
		// --no-vault leaves Vault unlisted (ERR:1); --no-economy lists it but registers no Economy
		// (ERR:2). With no lines given, each run stops at once.
		assertTrue(run(folder).contains("[Sell-Free] Hooked into Vault Economy!"));
		assertTrue(start(folder, List.of("--no-vault")).contains("Failed to hook into Vault Economy! [ERR:1]"));
		assertTrue(start(folder, List.of("--no-economy")).contains("Failed to hook into Vault Economy! [ERR:2]"));
	}

	@Test
	void joinStartsAtOneAndKeepsAStoredMultiplierAcrossARestart() throws Exception {
		// Both runs share the folder, and PlayerData saves on each change, so the second start
		// reads 2.5 where a newly joined player starts at 1.0.
		String first = run(folder, "join Ann", "/multiplier check Ann", "/multiplier set Ann 2.5");
		String second = run(folder, "join Ann", "/multiplier check Ann");

		assertTrue(first.contains("[Sell-Free] Ann &amultiplier is: &61.0"), first);
		assertTrue(second.contains("[Sell-Free] Ann &amultiplier is: &62.5"), second);
	}
}
