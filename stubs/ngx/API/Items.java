// Stand-in for NGX's item helper.
package ngx.API;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Items {
	public void GiveItem(Player player, Material type, int amount) {
		player.getInventory().addItem(new ItemStack(type, amount));
	}
}
