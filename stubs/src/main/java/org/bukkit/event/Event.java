// Stand-in for the Bukkit 1.8 server API, not the real one.
package org.bukkit.event;

// a cancelled event does not do its default
public class Event {

	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
