// Stand-in for the Bukkit 1.8 server API, not the real one.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

// what a player has open: this top inventory above the player's own
public class InventoryView {

	private final Inventory top;

	/**
	 * No bottom inventory or player here; Bukkit's view has both.
	 */
	public InventoryView(Inventory top) {
		this.top = top;
	}

	public Inventory getTopInventory() {
		return top;
	}

	public String getTitle() {
		return top.getTitle();
	}

	public InventoryType getType() {
		return top.getType();
	}
}
