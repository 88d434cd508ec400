/*
 * Checks the /sell menus and payouts through StandInServer, whose show line prints a player's
 * balance, own inventory and open inventory. A player opens the menu, then clicks slot 5 for the
 * sell-all confirmation or slot 3 for the sell GUI. The economy pays either on closing that GUI or
 * on confirming. Prices come from the default config written on first start, and the payout is the
 * priced total times the player's multiplier.
 */
package listeners;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static standin.ServerRun.run;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SellLTest {
	/**
	 * The menu as Inventory.toString prints it: slot=amount type:data "name". ChestGUI maps column
	 * c of row r to slot (r-1)*9+c-1, so the chest at slot 3 sits in column 4 of row 1.
	 */
	static final String MENU = "&6&lSell &8[ESC] to close [0=1 STAINED_GLASS_PANE:15 \"&m\", 1=1 STAINED_GLASS_PANE:15 \"&m\", "
			+ "2=1 STAINED_GLASS_PANE:15 \"&m\", 3=1 CHEST \"&7&lSell GUI\", 4=1 STAINED_GLASS_PANE:15 \"&m\", "
			+ "5=1 GOLD_INGOT \"&6&lSell ALL\", 6=1 STAINED_GLASS_PANE:15 \"&m\", 7=1 STAINED_GLASS_PANE:15 \"&m\", "
			+ "8=1 STAINED_GLASS_PANE:15 \"&m\"]";
	/**
	 * Confirmation panes told apart by data value; SELL_ALL puts Yes in slots 0-3 and No in 5-8,
	 * around a divider at 4.
	 */
	static final String YES = "1 STAINED_GLASS_PANE:5 \"&a&lYes\"";
	static final String NO = "1 STAINED_GLASS_PANE:14 \"&c&lNo\"";
	static final String SELL_ALL = "&6&lSELL ALL [0=" + YES + ", 1=" + YES + ", 2=" + YES + ", 3=" + YES
			+ ", 4=1 STAINED_GLASS_PANE:15 \"&m\", 5=" + NO + ", 6=" + NO + ", 7=" + NO + ", 8=" + NO + "]";
	static final String NOTHING_SOLD = "Ann: &eSell&f: &cNo items were sold";

	@TempDir
	Path folder;

	@Test
	void sellOpensTheMenuForPlayersWithThePermissionOnly() throws Exception {
		// Bob lacks ngx.sell, and the bare /sell comes from the console, which the command
		// refuses.
		String out = run(folder, "join Ann ngx.sell", "join Bob", "Ann /sell", "show Ann", "Bob /sell", "/sell");

		assertTrue(out.contains("Ann open: " + MENU), out);
		assertTrue(out.contains("Bob: &4Error&f: &cYou don't have the permission for this command"), out);
		assertTrue(out.contains("[Sell-Free] Error: You cannot use this command in the console!"), out);
	}

	@Test
	void menuClicksOpenTheConfirmationAndTheSellGuiAreCancelledAndNoSellsNothing() throws Exception {
		// Trace: slot 5 opens the confirmation, No at slot 8 closes it with the balance still 0.0,
		// and slot 3 opens an empty sell GUI. Each click must be cancelled, or StandInServer would
		// move the clicked pane into Ann's inventory, which stays just the diamond.
		String out = run(folder, "join Ann ngx.sell", "give Ann DIAMOND 1", "Ann /sell", "click Ann 5", "show Ann",
				"click Ann 8", "show Ann", "Ann /sell", "click Ann 3", "show Ann");

		assertTrue(out.contains("Ann inventory: [0=1 DIAMOND]\nAnn open: " + SELL_ALL), out);
		assertTrue(out.contains("Ann balance: 0.0\nAnn inventory: [0=1 DIAMOND]\nAnn open: nothing"), out);
		assertTrue(out.endsWith("Ann inventory: [0=1 DIAMOND]\nAnn open: &6&lSELL GUI &7[ESC to sell] []\n"), out);
	}

	@Test
	void sellGuiSellsPricedStacksOnCloseAndGivesBackTheRest() throws Exception {
		// Three diamonds at the default 60 pay 180.0. Dirt has no default price, so it comes back
		// to Ann with its name. The second round hands in only unpriced stone.
		String out = run(folder, "join Ann ngx.sell", "Ann /sell", "click Ann 3", "put Ann DIAMOND 3",
				"put Ann DIRT 5 Rich", "close Ann", "show Ann", "Ann /sell", "click Ann 3", "put Ann STONE 1", "close Ann");

		assertTrue(out.contains("Ann: &eShop&f: &ayou received &6180.0 &amultiplied by &61.0!"), out);
		assertTrue(out.contains("Ann balance: 180.0\nAnn inventory: [0=5 DIRT \"Rich\"]"), out);
		assertTrue(out.endsWith(NOTHING_SOLD + "\n"), out);
	}

	@Test
	void sellAllSellsPricedStacksInTheInventoryAtTheMultiplier() throws Exception {
		String out = run(folder, "join Ann ngx.sell", "/multiplier set Ann 1.5", "give Ann GOLD_INGOT 2",
				"give Ann DIRT 4", "give Ann COAL 5", "Ann /sell", "click Ann 5", "click Ann 0", "show Ann",
				"Ann /sell", "click Ann 5", "click Ann 2");

		// Ann's slots hold gold at 0, dirt at 1 and coal at 2. Trace: 2×40 + 5×5 = 105, times 1.5
		// = 157.5, and the unpriced dirt stays in slot 1. Slots 0 and 2 are both Yes panes.
		assertTrue(out.contains("Ann: &eShop&f: &ayou received &6157.5 &amultiplied by &61.5!"), out);
		assertTrue(out.contains("Ann balance: 157.5\nAnn inventory: [1=4 DIRT]\nAnn open: nothing"), out);
		assertTrue(out.endsWith(NOTHING_SOLD + "\n"), out);
	}

	@Test
	void sellAllPaysEachOfTwoEqualStacksOnceAndRemovesBoth() throws Exception {
		// Coal stacks of 5, 5 and 2 make 60.0 at 5 each. Inventory.remove clears every stack of
		// equal type and amount, so one removal takes both 5-stacks; the balance shows each was
		// still paid just once.
		String out = run(folder, "join Ann ngx.sell", "give Ann COAL 5", "give Ann COAL 5", "give Ann COAL 2",
				"Ann /sell", "click Ann 5", "click Ann 0", "show Ann");

		assertTrue(out.contains("Ann balance: 60.0\nAnn inventory: []"), out);
	}

	@Test
	void totalAndMultiplierAreShownRoundedToOneDecimalButPaidInFull() throws Exception {
		// Trace: 3 coal × 5 = 15, times 1.234 = 18.51, shown as 18.5, with the multiplier shown as
		// 1.2. The balance check expects the unrounded double product, which prints beginning
		// 18.5099.
		String out = run(folder, "join Ann ngx.sell", "/multiplier set Ann 1.234", "Ann /sell", "click Ann 3",
				"put Ann COAL 3", "close Ann", "show Ann");

		assertTrue(out.contains("Ann: &eShop&f: &ayou received &618.5 &amultiplied by &61.2!"), out);
		assertTrue(out.contains("Ann balance: 18.5099"), out);
	}
}
