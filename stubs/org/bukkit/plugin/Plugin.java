// Stand-in for Bukkit's Plugin: what the server lists by name.
package org.bukkit.plugin;

public interface Plugin {
}
