// Stand-in for the Bukkit 1.8 server API, not the real one.
package org.bukkit.inventory.meta;

import org.bukkit.Color;

public class LeatherArmorMeta extends ItemMeta {

	public void setColor(Color color) {
		data.put("color", color.name());
	}
}
