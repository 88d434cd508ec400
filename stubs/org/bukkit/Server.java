// Stand-in for Bukkit's Server: its plugins, services and online players, and the console it prints to.
package org.bukkit;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	private final Map<String, Player> players = new HashMap<>();
	private final PrintStream console;

	public Server(PrintStream console) {
		this.console = console;
	}

	public PluginManager getPluginManager() { return pluginManager; }

	public ServicesManager getServicesManager() { return servicesManager; }

	/** The online player of that name, or null. */
	public Player getPlayer(String name) { return players.get(name); }

	public void addPlayer(Player player) { players.put(player.getName(), player); }

	public void print(String line) { console.println(line); }
}
