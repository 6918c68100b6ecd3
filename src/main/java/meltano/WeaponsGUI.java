/*
 * Gives each player a hopper GUI that stores up to four weapons between sessions. openGUI reads
 * the player's YAML file, fills slots 0-3 and puts a barrier "Close" button in slot 4. onClick
 * watches clicks in that GUI and cancels any click on an item that is not a sword or bow, then
 * closes the GUI when the barrier is clicked. onInvClose writes slots 0-3 back to the same file.
 * The handlers find this GUI only by its HOPPER type and its title, and they find the file only by
 * the folder plus the name-and-UUID file name, so each of these must match in all three methods.
 */
package meltano;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import utils.FW;

public class WeaponsGUI implements Listener {

	public void openGUI(Player p) {
		Inventory inv = Bukkit.createInventory(null, InventoryType.HOPPER, "§6§lWeaponsGUI");
		// The file is keyed on both name and UUID, so a name change gives the player a new, empty
		// file.
		FW fw = new FW("plugins//RPGMenubyAuthor7x//WeaponsGUI", "Player " + p.getName() + " UUID" + p.getUniqueId() + ".yml");
		ItemStack noitem = new ItemStack(Material.BARRIER);
		ItemMeta nometa = noitem.getItemMeta();
		nometa.setDisplayName("§c<< Close");
		noitem.setItemMeta(nometa);
		inv.setItem(4, noitem);
		if(fw.exist()) {
			// addItem puts each item in the first free slot, not in slot i. With keys 0 and 2 set
			// and key 1 empty, the items reopen in slots 0 and 1. Slot 4 is already taken by the
			// barrier, so it is never used for them.
			for(int i = 0; i < 4; i++) {
				ItemStack item = fw.getItemStack(i + "");
				if(item != null) {
					inv.addItem(item);
				}
			}
			p.openInventory(inv);
		}
		p.openInventory(inv);
	}

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		// The barrier is rebuilt here so it can be compared with equals, which checks type, amount
		// and meta. A plain barrier without this display name does not match.
		ItemStack noitem = new ItemStack(Material.BARRIER);
		ItemMeta nometa = noitem.getItemMeta();
		nometa.setDisplayName("§c<< Close");
		noitem.setItemMeta(nometa);
		if(e.getInventory().getType().equals(InventoryType.HOPPER)) {
			if(e.getInventory().getTitle().equals("§6§lWeaponsGUI")) {
				// clicks outside the inventory window have no item
				if(e.getCurrentItem() == null) {
					return;
				}
				// The barrier is not a sword or bow, so clicking it is also cancelled and plays
				// the sound before the check below closes the GUI.
				if(isBlocked(e.getCurrentItem().getType())) {
					e.setCancelled(true);
					((Player)e.getWhoClicked()).playSound(e.getWhoClicked().getLocation(), Sound.ENDERMAN_TELEPORT, 1, 0);
				}
				if(e.getCurrentItem().equals(noitem)) {
					e.getWhoClicked().closeInventory();
					e.setCancelled(true);
				}


			}
		}
	}

	// true if the material may not be moved in this GUI
	public boolean isBlocked(Material mat) {
		// DIAMOND_SWORD is in the list, so it gives false and can be moved. STICK is not, so it
		// gives true and the click is cancelled.
		List<Material> mlist = new ArrayList<Material>();
		mlist.add(Material.DIAMOND_SWORD);
		mlist.add(Material.IRON_SWORD);
		mlist.add(Material.GOLD_SWORD);
		mlist.add(Material.STONE_SWORD);
		mlist.add(Material.WOOD_SWORD);
		mlist.add(Material.BOW);
		if(mlist.contains(mat)) {
			return false;
		}else {
			return true;
		}
	}



	@EventHandler
	public void onInvClose(InventoryCloseEvent e) {
		FW fw = new FW("plugins//RPGMenubyAuthor7x//WeaponsGUI", "Player " + e.getPlayer().getName() + " UUID" + e.getPlayer().getUniqueId() + ".yml");
		Player p = (Player)e.getPlayer();
		Inventory inv = e.getInventory();
		
		// This tests the view the player has open while closing, not e.getInventory(). The save
		// runs only when that view has the GUI's title and type.
		if(p.getOpenInventory().getTitle().equals("§6§lWeaponsGUI") && p.getOpenInventory().getType().equals(InventoryType.HOPPER)) {
			for(int i = 0; i < 4; i++) {
				// An empty slot gives null. Setting null removes the key in YamlConfiguration, so
				// getItemStack returns null for it on the next open. Slot 4 is never saved, so the
				// barrier is not stored.
				fw.setValue(i + "", inv.getItem(i));
			}
			try {
				fw.save();
			} catch (IOException e1) {
				p.sendMessage("§cERROR: Coud Not Save the Inventory!");
				// When saving fails, the items are copied into the player's own inventory, so they
				// are not held only in the closed GUI.
				for(int i=0; i < 4; i++) {
					if(inv.getItem(i) != null) {
						p.getInventory().addItem(inv.getItem(i));
					}
				}
				e1.printStackTrace();
			}
			return;
		}


	}

}
