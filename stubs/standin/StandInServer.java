// Stand-in server: does the host's part for the addon. It sets up a server with NGX, lists Vault and
// registers a small economy, loads main.Addon as NGX would, and then takes typed lines until "stop".
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.milkbowl.vault.Vault;
import net.milkbowl.vault.economy.Economy;

import ngx.API.MainAPI;
import ngx.interfaces.IAddonCommand;
import ngx.loader.NGXaddon;
import ngx.main.MainClass;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class StandInServer {
	private final Server server;
	private final Bank bank = new Bank();
	private final CommandSender console = new CommandSender() {};

	/** Arguments: [FOLDER] [--no-vault] [--no-economy]; the folder defaults to ./plugins. */
	public static void main(String[] args) throws Exception {
		run(args, new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)),
				new PrintStream(System.out, true, StandardCharsets.UTF_8));
	}

	public static void run(String[] args, BufferedReader in, PrintStream out) throws Exception {
		List<String> options = Arrays.asList(args);
		File folder = new File(args.length > 0 && !args[0].startsWith("--") ? args[0] : "plugins", "NGX");
		StandInServer host = new StandInServer(new Server(out));
		new MainClass(host.server, folder);
		new MainAPI(folder);
		if (!options.contains("--no-vault")) {
			host.server.getPluginManager().addPlugin("Vault", new Vault());
			if (!options.contains("--no-economy")) {
				// Bukkit's register also takes the owning plugin and a ServicePriority.
				host.server.getServicesManager().register(Economy.class, host.bank);
			}
		}
		NGXaddon addon = (NGXaddon) Class.forName("main.Addon").getDeclaredConstructor().newInstance();
		addon.settings();
		addon.onLoad();
		addon.onEnable();
		addon.onEnabled();
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			try {
				host.handle(line.trim().split("\\s+"));
			} catch (IndexOutOfBoundsException | IllegalArgumentException e) {
				out.println("Unknown line: " + line + " (" + e.getMessage() + ")");
			} catch (RuntimeException e) {
				out.println("Error: " + e);
			}
		}
		addon.onDisable();
	}

	private StandInServer(Server server) {
		this.server = server;
	}

	private void handle(String[] words) {
		switch (words[0]) {
		case "":
			break;
		case "join":
			// The player holds only the listed permissions; Bukkit's hasPermission also grants ops
			// and permission defaults.
			Player joined = new Player(words[1], Set.of(Arrays.copyOfRange(words, 2, words.length)), server);
			server.addPlayer(joined);
			server.getPluginManager().callEvent(new PlayerJoinEvent(joined));
			break;
		case "give":
			player(words[1]).getInventory().addItem(stack(words));
			break;
		case "click":
			Player clicker = player(words[1]);
			Inventory clicked = open(clicker);
			int slot = Integer.parseInt(words[2]);
			ItemStack item = clicked.getItem(slot);
			InventoryClickEvent click = new InventoryClickEvent(clicker, clicked, slot);
			server.getPluginManager().callEvent(click);
			// A click that no one cancels takes the stack into the player's own inventory.
			if (!click.isCancelled() && item != null) {
				clicked.setItem(slot, null);
				clicker.getInventory().addItem(item);
			}
			break;
		case "put":
			open(player(words[1])).addItem(stack(words));
			break;
		case "close":
			player(words[1]).closeInventory();
			break;
		case "show":
			Player shown = player(words[1]);
			Inventory open = shown.getOpenInventory();
			server.print(shown.getName() + " balance: " + bank.getBalance(shown));
			server.print(shown.getName() + " inventory: " + shown.getInventory());
			server.print(shown.getName() + " open: " + (open == null ? "nothing" : open.getName() + " " + open));
			break;
		default:
			if (words[0].startsWith("/")) {
				command(console, words, 0);
			} else if (words.length > 1 && words[1].startsWith("/")) {
				command(player(words[0]), words, 1);
			} else {
				throw new IllegalArgumentException("no such line");
			}
		}
	}

	private void command(CommandSender sender, String[] words, int at) {
		String name = words[at].substring(1).toLowerCase();
		IAddonCommand command = MainClass.getMain().getCommands().get(name);
		if (command == null) {
			server.print("Unknown command: /" + name);
		} else {
			command.onCommand(sender, new Command(name), name, Arrays.copyOfRange(words, at + 1, words.length));
		}
	}

	private Player player(String name) {
		Player player = server.getPlayer(name);
		if (player == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	/** The stack that a give or put line names: MATERIAL AMOUNT [NAME] after the player's name. */
	private static ItemStack stack(String[] words) {
		return new ItemStack(Material.valueOf(words[2]), Integer.parseInt(words[3]), 0,
				new ItemMeta(words.length > 4 ? words[4] : null, List.of()));
	}

	private static Inventory open(Player player) {
		if (player.getOpenInventory() == null) {
			throw new IllegalArgumentException(player.getName() + " has no inventory open");
		}
		return player.getOpenInventory();
	}

	/** The economy provider: each player's balance, kept while the server runs. */
	static class Bank implements Economy {
		private final Map<String, Double> balances = new HashMap<>();

		public double getBalance(Player player) { return balances.getOrDefault(player.getName(), 0.0); }

		/**
		 * Vault's depositPlayer returns an EconomyResponse; this one returns nothing.
		 */
		public void depositPlayer(Player player, double amount) { balances.merge(player.getName(), amount, Double::sum); }
	}
}
