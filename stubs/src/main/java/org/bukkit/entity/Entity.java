// Stand-in for the Bukkit 1.8 server API, not the real one.
package org.bukkit.entity;

public class Entity {
}
