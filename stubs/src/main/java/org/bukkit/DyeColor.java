// Stand-in for the Bukkit 1.8 server API, not the real one.
package org.bukkit;

public enum DyeColor {
	GRAY(7);

	private final byte data;

	DyeColor(int data) {
		this.data = (byte) data;
	}

	public byte getData() {
		return data;
	}
}
