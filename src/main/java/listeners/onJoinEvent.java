/*
 * Gives each joining player who has no stored multiplier a value of 1.0, so later multiplier reads
 * in the command and sell listeners start from 1.0; players who already have a stored value keep
 * it.
 */
package listeners;

import main.Addon;

import ngx.API.MainAPI;
import ngx.main.MainClass;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class onJoinEvent implements Listener{
	MainClass mainClass = MainClass.getMain();
	Addon addon = Addon.getAddon();
	MainAPI api = MainAPI.getAPI();

	public onJoinEvent() {
		addon.register(this);
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		
		Player player = e.getPlayer();
		
		if(api.APIpd.checkInfo("multiplier", player) == null){
			
			api.APIpd.setInfo("multiplier", player, 1.0);
			
		}
		
	}
	
}
