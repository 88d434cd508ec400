// Stand-in for Bukkit's ItemMeta: a stack's display name and lore.
package org.bukkit.inventory.meta;

import java.util.List;

public class ItemMeta {
	private final String displayName;
	private final List<String> lore;

	public ItemMeta(String displayName, List<String> lore) {
		this.displayName = displayName;
		this.lore = lore;
	}

	public String getDisplayName() { return displayName; }
}
