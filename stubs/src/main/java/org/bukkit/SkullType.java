// Stand-in for the Bukkit 1.8 server API, not the real one.
package org.bukkit;

// the order is the real one: the item's damage value is the ordinal
public enum SkullType {
	SKELETON, WITHER, ZOMBIE, PLAYER, CREEPER
}
