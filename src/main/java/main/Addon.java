/*
 * Registers an add-on with the NGX loader that pays players through the Vault economy for items,
 * scaled by a per-player multiplier. onLoad stores the static instance, fetches the NGX main class
 * and API, and creates the config with default prices. onEnable hooks the economy first, then
 * builds the command and listener objects. sell and sellGUI both deposit price × amount × the
 * player's "multiplier" value; only sell also takes the item out of the inventory.
 */
package main;

import commands.Multiplier;
import commands.Sell;

import java.io.File;

import listeners.SellL;
import listeners.onJoinEvent;

import net.milkbowl.vault.Vault;
import net.milkbowl.vault.economy.Economy;

import ngx.API.MainAPI;
import ngx.API.config;
import ngx.loader.NGXaddon;
import ngx.main.MainClass;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.ServicesManager;

public class Addon extends NGXaddon{
	//MAIN BEGIN
	
	//Main Class***********************************
	public MainClass mainClass;
	public MainAPI api;
	/**
	 * Set in onLoad and cleared in onDisable, so getAddon returns null before load and after
	 * disable.
	 */
	private static Addon addon;
	//*********************************************
	
	//HOOKS BEGIN
	
	//Vault****************************************
    public Economy economy;
    //*********************************************
    
    //CONFIGURATION BEGIN
    
    //Sell-Free Config*****************************
    public config SellCfg;
    //*********************************************
	
    //*ADD NEW SECTIONS ABOVE*************************************************************************************************************************************
	
	//MESSAGES************************************************************************************************************************************************
    
    public String NO_PERMISSION = "&4Error&f: &cYou don't have the permission for this command";
	/**
	 * Several messages end in a colour code, a space or an open quote, so the caller appends the
	 * value or usage text right after them.
	 */
	public String MULTIPLIER = "&aYour multiplier is&f: &6";
	public String NEW_MULTIPLIER = " &anew multiplier is&f: &6";
	public String CON_NEW_MULTIPLIER = " new multiplier is: &6";
	public String PLAYER_MULTIPLIER = " &amultiplier is&f: &6";
	public String CON_PLAYER_MULTIPLIER = " &amultiplier is: &6";
	public String INVALID_ARGS = "&4Error&f: &cInvalid arguments.";
	public String CON_INVALID_ARGS = "Error: &cInvalid arguments.";
	public String INVALID_PLAYER = "&4Error&f: That player doesn't exist.";
	public String CON_INVALID_PLAYER = "Error: That player doesn't exist.";
	public String INVALID_USAGE = "&4Error: &cProper usage: \"";
	public String CON_INVALID_USAGE = "Error: Proper usage: \"";
	public String INVALID_NUMBER = "&4Error: &cInvaid number";
	public String CON_INVALID_NUMBER = "Error: &cInvaid number";
	public String PLAYER_ONLY = "Error: You cannot use this command in the console!";
	public String NOTHING_SOLD = "&eSell&f: &cNo items were sold";
	
    //*ADD NEW MESSAGES ABOVE*********************************************************************************************************************************
    
	@SuppressWarnings("static-access")
	@Override
	public void settings() {
		super.setName("Sell-Free");
		super.setVersion("1.0.1");
		super.setDependencies("Vault");
		super.setAuthors("SampleAuthor");
	}

	@Override
	public void onLoad() {
		// Must be assigned before setupConfigs, which reaches SellCfg through this static field.
		this.addon = this;
		this.mainClass = MainClass.getMain();
		this.api = MainAPI.getAPI();
		setupConfigs();
	}

	@Override
	public void onEnable() {
		// The economy is hooked before the command and listener objects are built; if any hook
		// check fails, economy stays unset and only a log line records it.
		linkVault();
		new Sell();
		new Multiplier();
		new onJoinEvent();
		new SellL();
	}

	@Override
	public void onEnabled() {
		super.log("was successfully enabled!");
	}

	@Override
	public void onDisable() {
		// Drops the references taken in onLoad.
		mainClass = null;
		addon = null;
	}
	
	//*ADD NEW STUFF ABOVE**************************************************************************************************************************************
	
	//extra METHODS
	
	//Setup Vault******************************************************************************
    
    public void linkVault(){
		PluginManager pm = mainClass.getServer().getPluginManager();
		ServicesManager sv = mainClass.getServer().getServicesManager();
		// The error codes mark where the hook stopped: 1 means the "Vault" plugin is missing or of
		// another class, 2 means no Economy service is registered, and 3 means the registration's
		// provider is null.
		if(pm.getPlugin("Vault") instanceof Vault){
			RegisteredServiceProvider<Economy> service = sv.getRegistration(Economy.class);
			if(service != null){
				this.economy = service.getProvider();
				if(this.economy != null){
					log("Hooked into Vault Economy!");
				}else{
					log("Failed to hook into Vault Economy! [ERR:3]");
				}
			}else{
				log("Failed to hook into Vault Economy! [ERR:2]");
			}
		}else{
			log("Failed to hook into Vault Economy! [ERR:1]");
		}
        
    }
    
    //*************************************************************************************************
    
    //Custom Sell Method************************************************************************
    
    public void sell(Player p, ItemStack item, int itemamount, double price) {
    	// The payout is the unit price times the count times the stored multiplier, e.g. price 5,
    	// 64 items and multiplier 1.5 give 5 × 64 × 1.5 = 480.
    	addon.economy.depositPlayer(p, price*itemamount*(api.APIpd.getDouble("multiplier", p)));
    	// The item is removed after the deposit, and the deposit is computed from itemamount, not
    	// from what removal actually takes.
    	p.getInventory().remove(item);
    }
	
	public void sellGUI(Player p, int itemamount, double price) {
		// Uses the same payout formula as sell but leaves the inventory untouched.
		addon.economy.depositPlayer(p, price*itemamount*(api.APIpd.getDouble("multiplier", p)));
	}
    
	//******************************************************************************************************
	
	//MAIN BEGIN
	
	public static Addon getAddon() { return addon; }
    
    //CONFIG BEGIN
    
	//Setup Configs******************************************************************************
	
    public void setupConfigs(){
    	// The config lives in the add-on's data folder; whether the settings.prices key is present
    	// decides whether defaults are written.
    	SellCfg = api.APIcfgm.getNewConfig(getDatafolder() + File.separator + "config.yml");
    	// This reads through the static addon, so onLoad must have set it first; defaults are
    	// written only when settings.prices is absent, so existing prices are never overwritten.
    	if(addon.SellCfg.getString("settings.prices") == null) {
    		addon.SellCfg.set("settings.prices.COAL", 5);
    		addon.SellCfg.set("settings.prices.IRON_ORE", 10);
    		addon.SellCfg.set("settings.prices.IRON_INGOT", 20);
    		addon.SellCfg.set("settings.prices.IRON_BLOCK", 180);
    		addon.SellCfg.set("settings.prices.GOLD_ORE", 20);
    		addon.SellCfg.set("settings.prices.GOLD_INGOT", 40);
    		addon.SellCfg.set("settings.prices.GOLD_BLOCK", 360);
    		addon.SellCfg.set("settings.prices.DIAMOND", 60);
    		addon.SellCfg.set("settings.prices.DIAMOND_BLOCK", 540);
    		
    		// Saving and then reloading makes later reads see the written defaults.
    		addon.SellCfg.saveConfig();
    		addon.SellCfg.reloadConfig();
    	}
    }
    
    //*******************************************************************************************

}
