/*
 * Saves the player's current location under the key "spawn" in spawn.yml, the same file and key
 * that the spawn command and the menu's spawn button read, but only for holders of RPG.SetSpawn.
 */
package commands;

import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import utils.FW;

public class setspawncommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		FW fw = new FW("plugins//RPGMenubyExampleAuthor//Configurations", "spawn.yml");
		Player p = (Player) sender;
		if (p.hasPermission("RPG.SetSpawn")) {
			fw.setValue("spawn", p.getLocation());
			try {
				// Success is reported only after the save returns; an IOException sends the
				// failure message and prints the stack trace instead.
				fw.save();
				p.sendMessage("§cMenuGUI§7>> §aSpawn Set!");
			} catch (IOException e) {
				p.sendMessage("§cMenuGUI§7>> §cSpawn Didnt Save!");
				e.printStackTrace();
			}
		} else {
			p.sendMessage("§cMenuGUI§7>> §cYou Dont Have enought Permissions!");
		}
		return false;
	}

}
