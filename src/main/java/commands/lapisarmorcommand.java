/*
 * Gives the sender four armor pieces built by ArmorUtil.CustomArmor from a lime color, the name
 * "Slime", a two-line gray lore and level-2 environmental protection, adding them straight into
 * the player's inventory.
 */
package commands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Color;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import utils.ArmorUtil;

public class lapisarmorcommand implements CommandExecutor {
	private ArmorUtil armorutils = new ArmorUtil();
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		Player p = (Player) sender;
		List<String> list = new ArrayList<String>();
		list.add("§7test1");
		list.add("§7test2");
		ArrayList<ItemStack> items = armorutils.CustomArmor(Color.LIME, "Slime", list, Enchantment.PROTECTION_ENVIRONMENTAL, 2);
		// Reads indices 0 to 3, so CustomArmor must return at least four stacks; the stacks
		// addItem reports as not fitting are ignored, so a full inventory loses those pieces.
		for(int i = 0; i < 4; i++) {
			p.getInventory().addItem(items.get(i));
		}
		return false;
	}

}
