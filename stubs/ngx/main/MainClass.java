// Stand-in for NGX's plugin: the server, NGX's folder, and the commands that addons register.
package ngx.main;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import ngx.interfaces.IAddonCommand;

import org.bukkit.Server;

public class MainClass {
	private static MainClass main;
	private final Server server;
	private final File dataFolder;
	private final Map<String, IAddonCommand> commands = new HashMap<>();

	public MainClass(Server server, File dataFolder) {
		this.server = server;
		this.dataFolder = dataFolder;
		main = this;
	}

	public static MainClass getMain() { return main; }

	public Server getServer() { return server; }

	public File getDataFolder() { return dataFolder; }

	public Map<String, IAddonCommand> getCommands() { return commands; }
}
