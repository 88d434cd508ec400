// Stand-in for Bukkit's Player: name, permissions, own inventory, the inventory open in front of them, messages.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {
	private final String name;
	private final Set<String> permissions;
	private final Server server;
	private final Inventory inventory = new Inventory(36, "Inventory");
	private Inventory open;

	public Player(String name, Set<String> permissions, Server server) {
		this.name = name;
		this.permissions = permissions;
		this.server = server;
	}

	public String getName() { return name; }

	public boolean hasPermission(String permission) { return permissions.contains(permission); }

	public Inventory getInventory() { return inventory; }

	/** The inventory open in front of the player, or null. */
	public Inventory getOpenInventory() { return open; }

	public void openInventory(Inventory inventory) {
		closeInventory();
		open = inventory;
	}

	public void closeInventory() {
		Inventory closed = open;
		if (closed != null) {
			open = null;
			server.getPluginManager().callEvent(new InventoryCloseEvent(this, closed));
		}
	}

	public void updateInventory() {
		// The stand-in has no client to send the inventory to.
	}

	public void sendMessage(String message) { server.print(name + ": " + message); }
}
