/*
 * Drives the sell menus by matching open inventories on their title. A click in the main menu is
 * cancelled and, depending on the clicked material, opens either an empty 54-slot sell window or a
 * nine-slot yes/no confirmation. A yes there passes every priced item in the player's own
 * inventory to the addon's sell method. Closing the sell window passes every priced item left in
 * it to the GUI sell method and hands unpriced ones back. Both paths price items from the addon's
 * sell config, scale them by the player's stored multiplier and report a total rounded to one
 * decimal.
 */
package listeners;

import main.Addon;

import ngx.API.MainAPI;
import ngx.main.MainClass;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class SellL implements Listener{
	
	/**
	 * These fields are shared by both handlers on the one registered instance and are reset at the
	 * start of each sale, so a total never carries over between events.
	 */
	double soldTotal, multiplier;
	MainClass mainClass = MainClass.getMain();
	Addon addon = Addon.getAddon();
	MainAPI api = MainAPI.getAPI();

	public SellL() {
	addon.register(this);
	}
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onInvClickEventSell(InventoryClickEvent event){
		if(event.getInventory().getName().equalsIgnoreCase(api.APIc.convert("&6&lSell &8[ESC] to close"))){
		// Cancelling stops the player taking the menu items; the confirmation menu below is
		// cancelled the same way.
		event.setCancelled(true);

		Player player = (Player) event.getWhoClicked();

		// An empty slot maps to AIR, so the switch never sees null and falls to the default case.
		switch(event.getCurrentItem() == null ? Material.AIR : event.getCurrentItem().getType()){

		case CHEST:

			Inventory invGUI = Bukkit.createInventory(null, 54, api.APIc.convert("&6&lSELL GUI &7[ESC to sell]"));
			
			player.openInventory(invGUI);
			break;
		case GOLD_INGOT:
			
			Inventory inv = Bukkit.createInventory(null, 9, api.APIc.convert("&6&lSELL ALL"));
			
			api.APIcg.addItem(inv, api.APIc.convert("&a&lYes"), api.APIc.convert("&6Are you sure?"), Material.STAINED_GLASS_PANE, 1, 5, 1, 1);
			
			api.APIcg.addItem(inv, api.APIc.convert("&a&lYes"), api.APIc.convert("&6Are you sure?"), Material.STAINED_GLASS_PANE, 1, 5, 2, 1);
			
			api.APIcg.addItem(inv, api.APIc.convert("&a&lYes"), api.APIc.convert("&6Are you sure?"), Material.STAINED_GLASS_PANE, 1, 5, 3, 1);
			
			api.APIcg.addItem(inv, api.APIc.convert("&a&lYes"), api.APIc.convert("&6Are you sure?"), Material.STAINED_GLASS_PANE, 1, 5, 4, 1);
			
			api.APIcg.addItem(inv, api.APIc.convert("&m"), "", Material.STAINED_GLASS_PANE, 1, 15, 5, 1);
			
			api.APIcg.addItem(inv, api.APIc.convert("&c&lNo"), api.APIc.convert("&6Are you sure?"), Material.STAINED_GLASS_PANE, 1, 14, 6, 1);
			
			api.APIcg.addItem(inv, api.APIc.convert("&c&lNo"), api.APIc.convert("&6Are you sure?"), Material.STAINED_GLASS_PANE, 1, 14, 7, 1);
			
			api.APIcg.addItem(inv, api.APIc.convert("&c&lNo"), api.APIc.convert("&6Are you sure?"), Material.STAINED_GLASS_PANE, 1, 14, 8, 1);
			
			api.APIcg.addItem(inv, api.APIc.convert("&c&lNo"), api.APIc.convert("&6Are you sure?"), Material.STAINED_GLASS_PANE, 1, 14, 9, 1);
			
			player.closeInventory();
			player.openInventory(inv);
			break;
		default:

			break;

		}

	}
		
		
		if(event.getInventory().getName().equalsIgnoreCase(api.APIc.convert("&6&lSELL ALL"))){
			event.setCancelled(true);
			Player player = (Player) event.getWhoClicked();
			soldTotal = 0;
			multiplier = api.APIpd.getDouble("multiplier", player);
			// Only a pane whose display name equals the converted yes label triggers the sale; no,
			// the separator or any other click just closes the menu.
			if(event.getCurrentItem() != null && event.getCurrentItem().getItemMeta() != null && api.APIc.convert("&a&lYes").equalsIgnoreCase(event.getCurrentItem().getItemMeta().getDisplayName())){
				
				player.closeInventory();
				
				for(ItemStack item : player.getInventory().getContents()){
					
					if(item != null && item.getType() != Material.AIR){
						
						// Prices live at settings.prices. followed by the upper-case material
						// name; materials with no entry are skipped and stay in the inventory.
						if (addon.SellCfg.getString("settings.prices." + item.getType().toString().toUpperCase()) != null) {
							
						addon.sell(player, item, item.getAmount(),addon.SellCfg.getDouble("settings.prices." + item.getType().toString().toUpperCase()));
						// The reported total is computed here as price times amount times
						// multiplier, e.g. price 2.5, 10 items and multiplier 1.5 add 37.5.
						soldTotal += (addon.SellCfg.getDouble("settings.prices." + item.getType().toString().toUpperCase()) * item.getAmount()) * multiplier;

						}

					}

				}
				
				if(soldTotal <= 0){
					
					api.APIc.sendMsg(player, addon.NOTHING_SOLD);
					
					} else {
						
						// Rounds to one decimal: 37.46 becomes 374.6, rounds to 375, then gives
						// 37.5.
						soldTotal =	Math.round(soldTotal * 10.00)/10.00;
						
						multiplier =	Math.round(multiplier * 10.00)/10.00;
						
						api.APIc.sendMsg(player, "&eShop&f: &ayou received &6" + soldTotal + " &amultiplied by &6" + multiplier + "!");
						
					}
				
				} else {
					
					player.closeInventory();
				
			}
			
		}

		
	}
	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onInvCloseSell(InventoryCloseEvent event){
		if(event.getInventory().getName().equalsIgnoreCase(api.APIc.convert("&6&lSELL GUI &7[ESC to sell]"))){
			Player player = (Player) event.getPlayer();
			soldTotal = 0;
			multiplier = api.APIpd.getDouble("multiplier", player);
			// Priced items are not given back here; only unpriced ones are added to the player's
			// inventory.
			for(ItemStack item : event.getInventory().getContents()){
				
				if(item != null && item.getType() != Material.AIR)
				{
					if (addon.SellCfg.getString("settings.prices." + item.getType().toString().toUpperCase()) != null) {
					
					
					addon.sellGUI(player, item.getAmount(), addon.SellCfg.getDouble("settings.prices." + item.getType().toString().toUpperCase()));
					soldTotal += (addon.SellCfg.getDouble("settings.prices." + item.getType().toString().toUpperCase()) * item.getAmount() * multiplier);
					
					} else {
					
						player.getInventory().addItem(item);
						
					}
					
					}
				}
			
			if(soldTotal <= 0){
				
				api.APIc.sendMsg(player, addon.NOTHING_SOLD);
			
				} else {
		
				soldTotal =	Math.round(soldTotal * 10.00)/10.00;
				
				multiplier =	Math.round(multiplier * 10.00)/10.00;
				
				api.APIc.sendMsg(player, "&eShop&f: &ayou received &6" + soldTotal + " &amultiplied by &6" + multiplier + "!");
			
			}
			// Refreshes the client's view after items were handed back.
			player.updateInventory();
			
		}
		
	}
}
