// Stand-in for the Bukkit 1.8 server API, not the real one.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;

/**
 * Empty here; Bukkit's carries the player and inventory.
 */
public class InventoryOpenEvent extends Event {
}
