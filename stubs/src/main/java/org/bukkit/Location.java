// Stand-in for the Bukkit 1.8 server API, not the real one.
package org.bukkit;

import java.util.LinkedHashMap;
import java.util.Map;

public class Location {

	/**
	 * Keeps only coordinates; Bukkit's Location also has world, yaw and pitch.
	 */
	private final double x, y, z;

	public Location(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Map<String, Object> serialize() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("x", x);
		map.put("y", y);
		map.put("z", z);
		return map;
	}

	public static Location deserialize(Map<String, Object> map) {
		return new Location(((Number) map.get("x")).doubleValue(), ((Number) map.get("y")).doubleValue(), ((Number) map.get("z")).doubleValue());
	}

	@Override
	public String toString() {
		return x + " " + y + " " + z;
	}
}
