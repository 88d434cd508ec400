// Stand-in for NGX's chat helper: & colour codes and messages to players.
package ngx.API;

import org.bukkit.entity.Player;

public class Chat {
	public String convert(String text) { return text.replaceAll("&([0-9a-fk-orA-FK-OR])", "\u00a7$1"); }

	public void sendMsg(Player player, String message) { player.sendMessage(convert(message)); }
}
