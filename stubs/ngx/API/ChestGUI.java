// Stand-in for NGX's menu helper: one named stack in a slot given by column (1-9) and row (1-6).
package ngx.API;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ChestGUI {
	public void addItem(Inventory inventory, String name, String lore, Material type, int amount, int data, int column, int row) {
		ItemMeta meta = new ItemMeta(name, lore.isEmpty() ? List.of() : List.of(lore));
		inventory.setItem((row - 1) * 9 + column - 1, new ItemStack(type, amount, data, meta));
	}
}
