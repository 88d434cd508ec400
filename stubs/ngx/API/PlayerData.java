// Stand-in for NGX's player data: values by player name and key, saved to a YAML file on each change.
package ngx.API;

import org.bukkit.entity.Player;

public class PlayerData {
	private final config data;

	public PlayerData(config data) { this.data = data; }

	/** The stored value, or null when unset. */
	public Object checkInfo(String key, Player player) { return data.get(player.getName() + "." + key); }

	public void setInfo(String key, Player player, Object value) { setInfo(key, player.getName(), value); }

	public void setInfo(String key, String name, Object value) {
		data.set(name + "." + key, value);
		data.saveConfig();
	}

	public double getDouble(String key, Player player) { return getDouble(key, player.getName()); }

	public double getDouble(String key, String name) { return data.getDouble(name + "." + key); }

	/** Whether anything is stored for that player name. */
	public boolean checkExistance(String name) { return data.get(name) != null; }
}
