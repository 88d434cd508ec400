// Stand-in for the Vault plugin, as the server lists it under "Vault".
package net.milkbowl.vault;

import org.bukkit.plugin.Plugin;

public class Vault implements Plugin {
}
