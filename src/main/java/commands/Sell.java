/*
 * Opens a nine-slot menu for the sell command, with a chest entry for the sell window, a
 * gold-ingot entry for selling the whole inventory, and glass panes filling the other slots. Only
 * players with the sell permission get the menu; others get a no-permission message, and the
 * console gets a players-only log line.
 */
package commands;

import main.Addon;

import ngx.API.MainAPI;
import ngx.interfaces.IAddonCommand;
import ngx.main.MainClass;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class Sell implements IAddonCommand{
	MainClass mainClass = MainClass.getMain();
	Addon addon = Addon.getAddon();
	MainAPI api = MainAPI.getAPI();

	
	public Sell() {
		addon.register(this, "sell");
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
	
	  if (cmd.getName().equalsIgnoreCase("sell")) {

			if (sender instanceof Player) {
				Player player = (Player) sender;

				if (player.hasPermission("ngx.sell")) {
					// The title must stay identical to the one the click listener compares
					// against, since that is how the menu is recognised.
					Inventory inv = Bukkit.createInventory(null, 9, api.APIc.convert("&6&lSell &8[ESC] to close"));
					api.APIcg.addItem(inv, api.APIc.convert("&m"), "", Material.STAINED_GLASS_PANE, 1, 15, 1, 1);
					api.APIcg.addItem(inv, api.APIc.convert("&m"), "", Material.STAINED_GLASS_PANE, 1, 15, 2, 1);
					api.APIcg.addItem(inv, api.APIc.convert("&m"), "", Material.STAINED_GLASS_PANE, 1, 15, 3, 1);

					// The listener acts on the clicked item's material, so the chest and gold
					// ingot here must match its cases.
					api.APIcg.addItem(inv, api.APIc.convert("&7&lSell GUI"), "", Material.CHEST, 1, 0, 4, 1);

					api.APIcg.addItem(inv, api.APIc.convert("&m"), "", Material.STAINED_GLASS_PANE, 1, 15, 5, 1);

					api.APIcg.addItem(inv, api.APIc.convert("&6&lSell ALL"), "", Material.GOLD_INGOT, 1, 0, 6, 1);

					api.APIcg.addItem(inv, api.APIc.convert("&m"), "", Material.STAINED_GLASS_PANE, 1, 15, 7, 1);
					api.APIcg.addItem(inv, api.APIc.convert("&m"), "", Material.STAINED_GLASS_PANE, 1, 15, 8, 1);
					api.APIcg.addItem(inv, api.APIc.convert("&m"), "", Material.STAINED_GLASS_PANE, 1, 15, 9, 1);
					player.openInventory(inv);

				} else {
					api.APIc.sendMsg(player, addon.NO_PERMISSION);
				}
			} else {
				addon.log(addon.PLAYER_ONLY);

			}
	  
	  
	  
	  
	  
            }

		return false;	  
	}

}
