// Stand-in for the Bukkit 1.8 server API, not the real one.
package org.bukkit;

public enum Sound {
	LEVEL_UP, CHEST_OPEN, BLAZE_DEATH, ANVIL_LAND, ENDERMAN_TELEPORT
}
