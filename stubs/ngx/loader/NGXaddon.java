// Stand-in for NGX's addon base class: what NGX calls on an addon, and what an addon calls on NGX.
package ngx.loader;

import java.io.File;

import ngx.API.MainAPI;
import ngx.interfaces.IAddonCommand;
import ngx.main.MainClass;

import org.bukkit.event.Listener;

public abstract class NGXaddon {
	private String name;
	private String version;
	private String[] dependencies;
	private String[] authors;

	public abstract void settings();

	public abstract void onLoad();

	public abstract void onEnable();

	public abstract void onEnabled();

	public abstract void onDisable();

	public void setName(String name) { this.name = name; }

	public void setVersion(String version) { this.version = version; }

	public void setDependencies(String... dependencies) { this.dependencies = dependencies; }

	public void setAuthors(String... authors) { this.authors = authors; }

	/** Prints to the console, prefixed with the addon's name, with & colour codes converted. */
	public void log(String message) {
		MainClass.getMain().getServer().print("[" + name + "] " + MainAPI.getAPI().APIc.convert(message));
	}

	public void register(Listener listener) { MainClass.getMain().getServer().getPluginManager().registerEvents(listener); }

	public void register(IAddonCommand command, String name) { MainClass.getMain().getCommands().put(name, command); }

	/** The addon's own folder in NGX's. */
	public File getDatafolder() { return new File(MainClass.getMain().getDataFolder(), name); }
}
