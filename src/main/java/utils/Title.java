/*
 * Forwards a title, subtitle and their tick timings to one player.
 */
package utils;

import org.bukkit.entity.Player;

public class Title {

	public void send(Player p, String title, String subtitle, int fadeIn, int stay, int fadeOut) {
		p.sendTitle(title, subtitle, fadeIn, stay, fadeOut);
	}

}
