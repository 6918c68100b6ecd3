/*
 * Teleports a player holding RPG.Spawn to the location stored under "spawn" in spawn.yml, and
 * tells them when the permission is missing or no spawn is stored.
 */
package commands;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import utils.FW;

public class spawncommand implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		FW fw = new FW("plugins//RPGMenubyExampleAuthor//Configurations", "spawn.yml");
		Player p = (Player) sender;
		if (p.hasPermission("RPG.Spawn")) {
		// The cast expects the stored value to be a Location; a null result is treated as no spawn
		// set and answered with the message below.
		Location loc = (Location) fw.getValue("spawn");
			if(loc != null) {
			p.teleport(loc);
			p.sendMessage("§cMenuGUI§7>> §aTeleported You to The Spawn");
			// Only a successful teleport returns true; the missing-spawn and missing-permission
			// paths both fall through to false.
			return true;
			} else {
				p.sendMessage("§cMenuGUI§7>> §cCant Teleport you to the Spawn! Because the spawn was not set!");
			}
		} else {
			p.sendMessage("§cMenuGUI§7>> §cYou Dont Have enought Permissions!");
		}
		return false;
	}

}
