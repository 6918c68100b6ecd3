// Stand-in for the Bukkit 1.8 server API, not the real one.
package org.bukkit.event.inventory;

public enum InventoryType {
	/**
	 * Only six of Bukkit's types, with its default sizes.
	 */
	CHEST(27), HOPPER(5), CRAFTING(5), WORKBENCH(10), ENDER_CHEST(27), PLAYER(36);

	private final int size;

	InventoryType(int size) {
		this.size = size;
	}

	public int getDefaultSize() {
		return size;
	}
}
