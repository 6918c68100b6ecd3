// Stand-in for the Bukkit 1.8 server API, not the real one.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

/**
 * Cancelling changes nothing here; Bukkit's close event is not cancellable.
 */
public class InventoryCloseEvent extends Event {

	private final Player player;
	private final InventoryView view;

	public InventoryCloseEvent(Player player, InventoryView view) {
		this.player = player;
		this.view = view;
	}

	public Player getPlayer() {
		return player;
	}

	public Inventory getInventory() {
		return view.getTopInventory();
	}
}
