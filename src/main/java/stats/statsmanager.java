/*
 * Declares a per-player stats method, getStats, whose body is empty.
 */
package stats;

import org.bukkit.entity.Player;

public class statsmanager {

	public void getStats(Player p) {
	}
	
}
