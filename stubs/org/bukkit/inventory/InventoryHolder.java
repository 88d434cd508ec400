// Stand-in for Bukkit's InventoryHolder: the owner given to Bukkit.createInventory.
package org.bukkit.inventory;

public interface InventoryHolder {
}
