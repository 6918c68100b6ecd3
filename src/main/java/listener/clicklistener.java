/*
 * Turns a named eye of ender into an RPG menu: any interaction while holding it opens a 45-slot
 * view of buttons, and clicks in that view are matched against rebuilt copies of the buttons to
 * open the ender chest, a workbench, the wardrobe or weapons screens, or to teleport to the spawn
 * saved in spawn.yml. The menu item can't be dropped or clicked out of any inventory, and every
 * click in a view titled "§6RPG - MENU" is cancelled. Buttons are recognised by type, display name
 * and often lore, so the text set in onClick must match what onItemMove rebuilds exactly.
 */
package listener;

import java.util.ArrayList;
import java.util.List;

import belmelix.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.Sound;
import org.bukkit.Statistic;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

import utils.FW;

import meltano.WeaponsGUI;
import meltano.wardrobegui;

public class clicklistener implements Listener {

	Main plugin;

	public clicklistener(Main pl) {
		this.plugin = pl;
	}

	@EventHandler
	public void onClick(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		// The type check runs first so the meta is read only for an eye of ender, and the literal
		// is the receiver of equals so a stack with no display name simply fails the test.
		if (p.getItemInHand().getType() == Material.EYE_OF_ENDER && "§rRPG - Menu".equals(p.getItemInHand().getItemMeta().getDisplayName())) {
			// 45 slots form five rows of nine, so a slot index is row * 9 + column; for example 22
			// = 2 * 9 + 4 is the centre slot.
			Inventory inv = Bukkit.createInventory(null, 45, "§6RPG - MENU");
			ItemStack placeholders = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.GRAY.getData());
			ItemMeta placeholdersmeta = placeholders.getItemMeta();
			placeholdersmeta.setDisplayName(" ");
			placeholders.setItemMeta(placeholdersmeta);
			// Every slot gets the blank-named gray pane first, so the buttons placed afterwards
			// overwrite only their own slots.
			for(int i = 0; i < 45; i++) {
				inv.setItem(i, placeholders);
			}
			ItemStack noitem = new ItemStack(Material.BARRIER);
			ItemMeta nometa = noitem.getItemMeta();
			nometa.setDisplayName("§c<< Close");
			noitem.setItemMeta(nometa);
			// 40 = 4 * 9 + 4, the middle of the bottom row.
			inv.setItem(40, noitem);
			
			ItemStack enderchest = new ItemStack(Material.ENDER_CHEST);
			ItemMeta enderchestmeta = enderchest.getItemMeta();
			enderchestmeta.setDisplayName("§rEnderChest");
			List<String> loresender = new ArrayList<String>();
			loresender.add("§7Click Here");
			loresender.add("§7to open");
			loresender.add("§7Your EnderChest!");
			enderchestmeta.setLore(loresender);
			enderchest.setItemMeta(enderchestmeta);
			inv.setItem(22, enderchest);
			
			ItemStack craftingtable = new ItemStack(Material.WORKBENCH);
			ItemMeta craftingtablemeta = craftingtable.getItemMeta();
			craftingtablemeta.setDisplayName("§rWorkbench");
			List<String> lorescraftingtable = new ArrayList<String>();
			lorescraftingtable.add("§7Click Here");
			lorescraftingtable.add("§7to open");
			lorescraftingtable.add("§7A Workbench!");
			craftingtablemeta.setLore(lorescraftingtable);
			craftingtable.setItemMeta(craftingtablemeta);
			// Slots 21, 13, 23 and 31 sit left of, above, right of and below the centre slot 22.
			inv.setItem(21, craftingtable);
			
			ItemStack pstats = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
			SkullMeta pstatsmeta = (SkullMeta) pstats.getItemMeta();
			pstatsmeta.setOwner(p.getDisplayName());
			pstatsmeta.setDisplayName("§rYour Stats");
			List<String> pstatslist = new ArrayList<String>();
			// getHealth and getMaxHealth are doubles, so a player at full health reads "20.0/20.0"
			// with the decimal kept.
			pstatslist.add("§7Your Health: §c" + p.getHealth() + "§7/§c" + p.getMaxHealth());
			pstatslist.add("§7Your Player Kills: §c" + p.getStatistic(Statistic.PLAYER_KILLS));
			pstatslist.add("§7Your Mob Kills: §c" + p.getStatistic(Statistic.MOB_KILLS));
			pstatslist.add("§7Your Deaths: §c" + p.getStatistic(Statistic.DEATHS));
			pstatsmeta.setLore(pstatslist);
			pstats.setItemMeta(pstatsmeta);
			inv.setItem(13, pstats);
			
			ItemStack spawn = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
			SkullMeta spawnmeta = (SkullMeta) spawn.getItemMeta();
			spawnmeta.setOwner("ExampleSkinUser");
			spawnmeta.setDisplayName("§rTeleport to Spawn");
			List<String> spawnlist = new ArrayList<String>();
			spawnlist.add("§7Click Here");
			spawnlist.add("§7to teleport");
			spawnlist.add("§7to the Spawn!");
			spawnmeta.setLore(spawnlist);
			spawn.setItemMeta(spawnmeta);
			// 10 = 1 * 9 + 1, the second slot of the second row.
			inv.setItem(10, spawn);
			
			ItemStack wardrobe = new ItemStack(Material.IRON_CHESTPLATE);
			ItemMeta wardrobemeta = wardrobe.getItemMeta();
			wardrobemeta.setDisplayName("§rWadarobe");
			List<String> wardrobelores = new ArrayList<String>();
			wardrobelores.add("§7Click Here");
			wardrobelores.add("§7to open");
			wardrobelores.add("§7Your Wadarobe");
			wardrobemeta.setLore(wardrobelores);
			wardrobe.setItemMeta(wardrobemeta);
			inv.setItem(23, wardrobe);
			
			ItemStack weapons = new ItemStack(Material.DIAMOND_SWORD);
			ItemMeta weaponsmeta = weapons.getItemMeta();
			weaponsmeta.setDisplayName("§rWeapons");
			List<String> weaponslores = new ArrayList<String>();
			weaponslores.add("§7Click Here");
			weaponslores.add("§7to open");
			weaponslores.add("§7Your WeaponsGUI");
			weaponsmeta.setLore(weaponslores);
			weapons.setItemMeta(weaponsmeta);
			inv.setItem(31, weapons);
			
			
			p.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0f, 1.0f);
			p.openInventory(inv);
			// Cancelling the interaction stops the held eye's normal use while the menu opens.
			e.setCancelled(true);
		}

	}
	@EventHandler
	public void onDrop(PlayerDropItemEvent e) {
		// Cancelling keeps the menu item in the inventory; the checks run in the same order as in
		// onClick, so the meta is read only for an eye of ender.
		if(e.getItemDrop().getItemStack().getType().equals(Material.EYE_OF_ENDER) && "§rRPG - Menu".equals(e.getItemDrop().getItemStack().getItemMeta().getDisplayName())) {
			e.setCancelled(true);
		}
	}
	@EventHandler
	public void onItemMove(InventoryClickEvent e) {
		// clicks outside the inventory window have no item
		if(e.getCurrentItem() == null) {
			return;
		}
		// The GUI objects, the spawn file handle and the reference button data are rebuilt on
		// every click, including clicks that have nothing to do with the menu.
		wardrobegui wardrobe = new wardrobegui();
		WeaponsGUI weapons = new WeaponsGUI();
		FW fwspawn = new FW("plugins//RPGMenubyExampleAuthor//Configurations", "spawn.yml");
		// The close button branch compares whole stacks with equals, so this copy must match the
		// one placed in onClick in type and name, not just in name.
		ItemStack noitem = new ItemStack(Material.BARRIER);
		ItemMeta nometa = noitem.getItemMeta();
		nometa.setDisplayName("§c<< Close");
		noitem.setItemMeta(nometa);
		
		// These lore lists mirror the ones built in onClick; changing the text in only one place
		// stops the matching branch from firing.
		List<String> elore = new ArrayList<String>();
		elore.add("§7Click Here");	
		elore.add("§7to open");
		elore.add("§7Your EnderChest!");
		
		List<String> lorescraftingtable = new ArrayList<String>();
		lorescraftingtable.add("§7Click Here");
		lorescraftingtable.add("§7to open");
		lorescraftingtable.add("§7A Workbench!");
		
		List<String> wardrobelores = new ArrayList<String>();
		wardrobelores.add("§7Click Here");
		wardrobelores.add("§7to open");
		wardrobelores.add("§7Your Wadarobe");
		
		List<String> weaponslores = new ArrayList<String>();
		weaponslores.add("§7Click Here");
		weaponslores.add("§7to open");
		weaponslores.add("§7Your WeaponsGUI");
		
		List<String> spawnlist = new ArrayList<String>();
		spawnlist.add("§7Click Here");
		spawnlist.add("§7to teleport");
		spawnlist.add("§7to the Spawn!");
		
		
		// This check runs for any inventory, so the menu item can't be picked up or moved
		// anywhere.
		if(e.getCurrentItem().getType().equals(Material.EYE_OF_ENDER) && "§rRPG - Menu".equals(e.getCurrentItem().getItemMeta().getDisplayName())) {
			e.setCancelled(true);
		}
		// The menu is recognised by its title alone, so any other view with this exact title gets
		// the same handling.
		if(e.getWhoClicked().getOpenInventory().getTitle().equals("§6RPG - MENU")) {
			if(e.getCurrentItem().getType().equals(Material.ENDER_CHEST) && "§rEnderChest".equals(e.getCurrentItem().getItemMeta().getDisplayName()) && e.getCurrentItem().getItemMeta().getLore().equals(elore)) {
				e.getWhoClicked().openInventory(e.getWhoClicked().getEnderChest());
				((Player) e.getWhoClicked()).playSound(e.getWhoClicked().getLocation(), Sound.CHEST_OPEN, 1.0f, 1.0f);
				e.setCancelled(true);
			} else if(e.getCurrentItem().getType().equals(Material.DIAMOND_SWORD) && "§rWeapons".equals(e.getCurrentItem().getItemMeta().getDisplayName())) {
				((Player) e.getWhoClicked()).playSound(e.getWhoClicked().getLocation(), Sound.BLAZE_DEATH, 1.0f, 1.0f);
				// The weapons button is matched on type and name only, without its lore.
				weapons.openGUI((Player) e.getWhoClicked());
				e.setCancelled(true);
			} else if(e.getCurrentItem().getType().equals(Material.WORKBENCH) && "§rWorkbench".equals(e.getCurrentItem().getItemMeta().getDisplayName()) && e.getCurrentItem().getItemMeta().getLore().equals(lorescraftingtable)) {
				((Player) e.getWhoClicked()).playSound(e.getWhoClicked().getLocation(), Sound.ANVIL_LAND, 1.0f, 1.0f);
				// With force set to true the workbench opens at the player's location even though
				// no crafting table block is there.
				e.getWhoClicked().openWorkbench(e.getWhoClicked().getLocation(), true);
				e.setCancelled(true);
			} else if(e.getCurrentItem().getType().equals(Material.SKULL_ITEM) && "§rYour Stats".equals(e.getCurrentItem().getItemMeta().getDisplayName())) {
				((Player) e.getWhoClicked()).playSound(e.getWhoClicked().getLocation(), Sound.ENDERMAN_TELEPORT, 1.0f, 0.0f);
				// The stats skull only plays a low-pitched sound; its lore is for display.
				e.setCancelled(true);
			} else if(e.getCurrentItem().equals(noitem)) {
			e.getWhoClicked().closeInventory();
			e.setCancelled(true);
			} else if(e.getCurrentItem().getType().equals(Material.SKULL_ITEM) && "§rTeleport to Spawn".equals(e.getCurrentItem().getItemMeta().getDisplayName()) && e.getCurrentItem().getItemMeta().getLore().equals(spawnlist)) {
				((Player) e.getWhoClicked()).playSound(e.getWhoClicked().getLocation(), Sound.ENDERMAN_TELEPORT, 1.0f, 1.0f);
				// The menu closes before the spawn is read; if spawn.yml holds no spawn, the
				// player is left with the menu closed and no message.
				e.getWhoClicked().closeInventory();
				Location locspawn = (Location) fwspawn.getValue("spawn");
				if(locspawn != null) {
					e.getWhoClicked().teleport(locspawn);
				}
				e.setCancelled(true);
			}else if(e.getCurrentItem().getType().equals(Material.IRON_CHESTPLATE) && "§rWadarobe".equals(e.getCurrentItem().getItemMeta().getDisplayName()) && e.getCurrentItem().getItemMeta().getLore().equals(wardrobelores)) {
				((Player) e.getWhoClicked()).playSound(e.getWhoClicked().getLocation(), Sound.BLAZE_DEATH, 1.0f, 1.0f);
				wardrobe.openGUI((Player) e.getWhoClicked());
				e.setCancelled(true);
			} else {
				((Player) e.getWhoClicked()).playSound(e.getWhoClicked().getLocation(), Sound.ENDERMAN_TELEPORT, 1.0f, 0.0f);
			}
			// Every click in the menu ends cancelled whether or not a button matched, so none of
			// its items can be taken or placed.
			e.setCancelled(true);
		}
	}
	@EventHandler
	public void onInventoryOpen(InventoryOpenEvent e) {
		
		
	}
	
	@EventHandler
	public void onInventoryClose(InventoryCloseEvent e) {
	}
	public String format(String msg) {
		// Converts '&' color codes in msg into the section-sign form, so "&aHi" comes out as green
		// "Hi".
		return ChatColor.translateAlternateColorCodes('&', msg);
	}

}
