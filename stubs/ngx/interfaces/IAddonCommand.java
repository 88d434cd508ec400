// Stand-in for NGX's addon command: run by the server under the name that the addon registers.
package ngx.interfaces;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public interface IAddonCommand {
	boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}
