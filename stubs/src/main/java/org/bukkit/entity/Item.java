// Stand-in for the Bukkit 1.8 server API, not the real one.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

// an item dropped into the world
public class Item extends Entity {

	private final ItemStack stack;

	/**
	 * A class here; Bukkit's Item is an interface.
	 */
	public Item(ItemStack stack) {
		this.stack = stack;
	}

	public ItemStack getItemStack() {
		return stack;
	}
}
