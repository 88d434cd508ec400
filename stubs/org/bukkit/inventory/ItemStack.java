// Stand-in for Bukkit's ItemStack: type, amount, data value and meta.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private final int amount;
	private final int data;
	private final ItemMeta meta;

	public ItemStack(Material type, int amount, int data, ItemMeta meta) {
		this.type = type;
		this.amount = amount;
		this.data = data;
		this.meta = meta;
	}

	public Material getType() { return type; }

	public int getAmount() { return amount; }

	/**
	 * Bukkit's getItemMeta returns a copy; this returns the stored meta itself.
	 */
	public ItemMeta getItemMeta() { return meta; }

	@Override
	public String toString() {
		return amount + " " + type + (data != 0 ? ":" + data : "")
				+ (meta.getDisplayName() != null ? " \"" + meta.getDisplayName() + "\"" : "");
	}
}
