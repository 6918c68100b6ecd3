// Stand-in for the Bukkit 1.8 server API, not the real one.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;

public class JavaPlugin {

	public void onEnable() {
	}

	// the command that plugin.yml declares, null for any other
	public Command getCommand(String name) {
		return Bukkit.getPluginCommand(name);
	}
}
