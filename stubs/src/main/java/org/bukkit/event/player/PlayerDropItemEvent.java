// Stand-in for the Bukkit 1.8 server API, not the real one.
package org.bukkit.event.player;

import org.bukkit.entity.Item;
import org.bukkit.event.Event;

public class PlayerDropItemEvent extends Event {

	private final Item drop;

	/**
	 * No player is kept, unlike Bukkit's getPlayer.
	 */
	public PlayerDropItemEvent(Item drop) {
		this.drop = drop;
	}

	public Item getItemDrop() {
		return drop;
	}
}
