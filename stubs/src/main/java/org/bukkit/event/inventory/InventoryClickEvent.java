// Stand-in for the Bukkit 1.8 server API, not the real one.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {

	private final InventoryView view;
	private final Player who;
	private final ItemStack current;

	/**
	 * No slot or click type is kept, unlike Bukkit's event.
	 */
	public InventoryClickEvent(InventoryView view, Player who, ItemStack current) {
		this.view = view;
		this.who = who;
		this.current = current;
	}

	// the top inventory of the view the click was made in
	public Inventory getInventory() {
		return view.getTopInventory();
	}

	public Player getWhoClicked() {
		return who;
	}

	// AIR for an empty slot, null outside the window
	public ItemStack getCurrentItem() {
		return current;
	}
}
