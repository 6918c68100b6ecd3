// Stand-in for the Bukkit 1.8 server API, not the real one.
package org.bukkit;

import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Bukkit {

	static Server server;

	public static PluginManager getPluginManager() {
		return server.pluginManager;
	}

	public static BukkitScheduler getScheduler() {
		return server.scheduler;
	}

	public static List<Player> getOnlinePlayers() {
		return server.players;
	}

	public static Command getPluginCommand(String name) {
		return server.commands.get(name.toLowerCase());
	}

	/**
	 * The holder is ignored here, while Bukkit keeps it as the inventory's holder.
	 */
	public static Inventory createInventory(Object holder, int size, String title) {
		return new Inventory(InventoryType.CHEST, size, title);
	}

	public static Inventory createInventory(Object holder, InventoryType type, String title) {
		return new Inventory(type, type.getDefaultSize(), title);
	}
}
