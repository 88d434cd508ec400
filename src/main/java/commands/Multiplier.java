/*
 * Handles the multiplier command, which reads and changes a per-player double stored under the
 * "multiplier" key through the player-data API. The constructor registers the instance with the
 * addon under that command name. Players are routed by permission: a base permission shows their
 * own value, an other permission lets non-admins look up a named player, and an admin permission
 * unlocks check, add, remove and set. Console senders reach the same subcommands with no
 * permission checks, and their replies go to the addon log instead of chat.
 */
package commands;

import main.Addon;

import ngx.API.MainAPI;
import ngx.interfaces.IAddonCommand;
import ngx.main.MainClass;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Multiplier implements IAddonCommand{
	MainClass mainClass;
	/**
	 * Fetched when the instance is built, so the addon singleton must already exist before this
	 * command is constructed, since the constructor registers through it.
	 */
	Addon addon = Addon.getAddon();
	MainAPI api;

	public Multiplier() {
		mainClass = MainClass.getMain();
		api = MainAPI.getAPI();
		addon.register(this, "multiplier");
	}

	/**
	 * Each reply is chosen first by sender type, then by argument count, then by the first
	 * argument's subcommand name, which is compared without case.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label,
							 String[] args) {
		if (cmd.getName().equalsIgnoreCase("multiplier")) {
			if(sender instanceof Player){
				Player player = (Player)sender;
				if(player.hasPermission("ngx.multiplier")){
					// With no arguments a player sees their own stored multiplier, read by Player
					// object rather than by name.
					if(args.length == 0){
						api.APIc.sendMsg(player, addon.MULTIPLIER + api.APIpd.getDouble("multiplier", player));
						return true;
					}else if(args.length == 1){
						// Holders of the admin permission get usage hints here instead of a
						// lookup, so an admin who types a bare name sees the generic usage line
						// and reads other players with check instead.
						if(!(player.hasPermission("ngx.multiplier.admin"))){
							if(player.hasPermission("ngx.multiplier.other")){
								// Non-admins may read another player's value only when
								// checkExistance accepts that name; otherwise they get the
								// invalid-player message.
								if(api.APIpd.checkExistance(args[0])){
									api.APIc.sendMsg(player, args[0] + addon.PLAYER_MULTIPLIER + api.APIpd.getDouble("multiplier", args[0]));
									return true;
								}else{
									api.APIc.sendMsg(player, addon.INVALID_PLAYER);
									return true;
								}
							}else{
								api.APIc.sendMsg(player, addon.NO_PERMISSION);
								return true;
							}
						}else{
							if(args[0].equalsIgnoreCase("add")){
								api.APIc.sendMsg(player, addon.INVALID_USAGE + "/multiplier add <player> <amount>");
							}else if(args[0].equalsIgnoreCase("remove")){
								api.APIc.sendMsg(player, addon.INVALID_USAGE + "/multiplier remove <player> <amount>");
							}else if(args[0].equalsIgnoreCase("set")){
								api.APIc.sendMsg(player, addon.INVALID_USAGE + "/multiplier set <player> <amount>");
							} else if (args[0].equalsIgnoreCase("check")) {
								api.APIc.sendMsg(player, addon.INVALID_USAGE + "/multiplier check <player>");
							}else{
								api.APIc.sendMsg(player, addon.INVALID_USAGE + "/multiplier <add/remove/set/check> <player> <amount>");
							}
						} 
					}else if(args.length == 2){
						// Every two-argument form is admin-only, check included.
						if(!(player.hasPermission("ngx.multiplier.admin"))){
						api.APIc.sendMsg(player, addon.NO_PERMISSION);
						return true;
						}else{
							// Add, remove and set still lack their amount at two arguments, so
							// each prints its own usage line.
							if(args[0].equalsIgnoreCase("add")){
									api.APIc.sendMsg(player, addon.INVALID_USAGE + "/multiplier add <player> <amount>");
								}else if(args[0].equalsIgnoreCase("remove")){
									api.APIc.sendMsg(player, addon.INVALID_USAGE + "/multiplier remove <player> <amount>");
								}else if(args[0].equalsIgnoreCase("set")){
									api.APIc.sendMsg(player, addon.INVALID_USAGE + "/multiplier set <player> <amount>");
								}
							else if(args[0].equalsIgnoreCase("check")) {
								if(api.APIpd.checkExistance(args[1])) {
									api.APIc.sendMsg(player, args[1] + addon.PLAYER_MULTIPLIER + api.APIpd.getDouble("multiplier", args[1]));
									return true;
								}else {
									api.APIc.sendMsg(player, addon.INVALID_PLAYER);
									return true;
								}
							}
								else {
								api.APIc.sendMsg(player, addon.INVALID_USAGE + "/multiplier <add/remove/set> <player> <amount>");
							}
							 
						}
					}else if(args.length == 3){
						if(!(player.hasPermission("ngx.multiplier.admin"))){
							api.APIc.sendMsg(player, addon.NO_PERMISSION);
							return true;
						}else{
							// The target is tested before the amount is parsed; when the named
							// player has no stored data, nothing is sent.
							if(api.APIpd.checkExistance(args[1])){
								double amount;
								try{
									// Any parse failure, such as "abc", ends the command with the
									// invalid-number message before any value is written.
									amount = Double.parseDouble(args[2]);
								} catch (Exception e){
									api.APIc.sendMsg(player, addon.INVALID_NUMBER);
									return true;
								}
								// The write takes the name string, as every read does, so offline
								// players with stored data are changed too.
								if(args[0].equalsIgnoreCase("add")){
									// Add reads the current value and writes the sum back, and the
									// reply reads the value again to show what was stored, e.g.
									// 1.5 plus 0.25 gives 1.75.
									api.APIpd.setInfo("multiplier", args[1], api.APIpd.getDouble("multiplier", args[1]) + amount);
									api.APIc.sendMsg(player, args[1] + addon.NEW_MULTIPLIER + api.APIpd.getDouble("multiplier", args[1]));
								}else if(args[0].equalsIgnoreCase("remove")){
									// Remove clamps at zero: with 1.5 stored, removing 2 gives
									// -0.5, so 0.0 is written instead, while removing 0.5 writes
									// 1.0.
									if(api.APIpd.getDouble("multiplier", args[1]) - amount < 0){
										api.APIpd.setInfo("multiplier", args[1], 0.0);
									}else{
										api.APIpd.setInfo("multiplier", args[1], api.APIpd.getDouble("multiplier", args[1]) - amount);
									}
									api.APIc.sendMsg(player, args[1] + addon.NEW_MULTIPLIER + api.APIpd.getDouble("multiplier", args[1]));
								}else if(args[0].equalsIgnoreCase("set")){
									// Set writes the parsed amount as is, with no lower bound.
									api.APIpd.setInfo("multiplier", args[1], amount);
									api.APIc.sendMsg(player, args[1] + addon.NEW_MULTIPLIER + api.APIpd.getDouble("multiplier", args[1]));
								}else{
									api.APIc.sendMsg(player, addon.INVALID_USAGE + "/multiplier <add/remove/set> <player> <amount>");
								}
							}
						}
					}else{
						api.APIc.sendMsg(player, addon.INVALID_ARGS);
					}
				}
			}else{
				// Console senders skip every permission check and get replies through the addon
				// log, using the console message variants.
				if(args.length == 0){
					addon.log(addon.CON_INVALID_USAGE + "/multiplier <add/remove/set/check> <player> <amount>");
					return true;
				}else if(args.length == 1){
					if(args[0].equalsIgnoreCase("add")){
						addon.log(addon.CON_INVALID_USAGE + "/multiplier add <player> <amount>");
					}else if(args[0].equalsIgnoreCase("remove")){
						addon.log(addon.CON_INVALID_USAGE + "/multiplier remove <player> <amount>");
					}else if(args[0].equalsIgnoreCase("set")){
						addon.log(addon.CON_INVALID_USAGE + "/multiplier set <player> <amount>");
					} else if (args[0].equalsIgnoreCase("check")) {
						addon.log(addon.CON_INVALID_USAGE + "/multiplier check <player>");
					}else{
						addon.log(addon.CON_INVALID_USAGE + "/multiplier <add/remove/set/check> <player> <amount>");
					}
				}else if(args.length == 2){
					if(args[0].equalsIgnoreCase("add")){
							addon.log(addon.CON_INVALID_USAGE + "/multiplier add <player> <amount>");
						}else if(args[0].equalsIgnoreCase("remove")){
							addon.log(addon.CON_INVALID_USAGE + "/multiplier remove <player> <amount>");
						}else if(args[0].equalsIgnoreCase("set")){
							addon.log(addon.CON_INVALID_USAGE + "/multiplier set <player> <amount>");
						}else if(args[0].equalsIgnoreCase("check")) {
							
							// From the console, only check does any work at two arguments, using
							// the same existence test and read as the admin path.
							if(api.APIpd.checkExistance(args[1])) {
								addon.log(args[1] + addon.CON_PLAYER_MULTIPLIER + api.APIpd.getDouble("multiplier", args[1]));
								return true;
							}else {
								addon.log(addon.CON_INVALID_PLAYER);
								return true;
							}
						}
						else{
							
							addon.log(addon.CON_INVALID_USAGE + "/multiplier <add/remove/set> <player> <amount>");
						}
				}else if(args.length == 3){
					// Console add, remove and set mirror the admin branch, including the clamp to
					// zero on remove.
					if(api.APIpd.checkExistance(args[1])){
						double amount;
						try{
							amount = Double.parseDouble(args[2]);
						} catch (Exception e){
							addon.log(addon.CON_INVALID_NUMBER);
							return true;
						}
						if(args[0].equalsIgnoreCase("add")){
							api.APIpd.setInfo("multiplier", args[1], api.APIpd.getDouble("multiplier", args[1]) + amount);
							addon.log(args[1] + addon.CON_NEW_MULTIPLIER + api.APIpd.getDouble("multiplier", args[1]));
						}else if(args[0].equalsIgnoreCase("remove")){
							if(api.APIpd.getDouble("multiplier", args[1]) - amount < 0){
								api.APIpd.setInfo("multiplier", args[1], 0.0);
							}else{
								api.APIpd.setInfo("multiplier", args[1], api.APIpd.getDouble("multiplier", args[1]) - amount);
							}
							addon.log(args[1] + addon.CON_NEW_MULTIPLIER + api.APIpd.getDouble("multiplier", args[1]));
						}else if(args[0].equalsIgnoreCase("set")){
							api.APIpd.setInfo("multiplier", args[1], amount);
							addon.log(args[1] + addon.CON_NEW_MULTIPLIER + api.APIpd.getDouble("multiplier", args[1]));
						}else{
							addon.log(addon.CON_INVALID_USAGE + "/multiplier <add/remove/set> <player> <amount>");
						}
					}
				}else{
					    addon.log(addon.CON_INVALID_ARGS);
				}
			}
		}
		return false;
	}

}
