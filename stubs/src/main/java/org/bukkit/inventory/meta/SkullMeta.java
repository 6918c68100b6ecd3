// Stand-in for the Bukkit 1.8 server API, not the real one.
package org.bukkit.inventory.meta;

public class SkullMeta extends ItemMeta {

	/**
	 * Returns nothing here; Bukkit's setOwner returns a boolean.
	 */
	public void setOwner(String owner) {
		data.put("owner", owner);
	}
}
