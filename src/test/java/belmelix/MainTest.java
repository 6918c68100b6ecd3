/*
 * Runs the plug-in end to end against a Server whose players the tests drive with commands, item
 * use, clicks, hits and scheduler ticks. Before each test the plugins folder is wiped and a fresh
 * server joins the player Tester. restart builds a new server without wiping, so a test can check
 * what was saved to disk. All console output is captured, and after each test it must hold no
 * "Could not pass" line, which the plugin manager prints when a handler throws.
 */
package belmelix;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;

import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.Statistic;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import utils.FW;

// The plug-in as the stand-in server loads it from plugin.yml, with target/ as the working directory.
public class MainTest {

	static final String NO_PERMISSION = "§cMenuGUI§7>> §cYou Dont Have enought Permissions!";

	/**
	 * Kept so the real output is back before the after-test assertion runs; otherwise its failure
	 * would only reach the buffer.
	 */
	static final PrintStream OUT = System.out;

	Server server;
	Player p;
	ByteArrayOutputStream console = new ByteArrayOutputStream();

	@Before
	public void start() throws Exception {
		// Autoflush makes each println reach the buffer before noHandlerFailed reads it.
		System.setOut(new PrintStream(console, true, "UTF-8"));
		// Removes config, spawn and GUI files left by earlier tests, so each test starts as a
		// first run.
		delete(new File("plugins"));
		restart();
	}

	// no event handler may throw
	@After
	public void noHandlerFailed() throws Exception {
		System.setOut(OUT);
		// The whole console is the failure message, so the printed stack trace of the throwing
		// handler is shown.
		assertFalse(console.toString("UTF-8"), console.toString("UTF-8").contains("Could not pass"));
	}

	/**
	 * Deletes nothing, so files the plug-in wrote before the call are still there for the new
	 * server.
	 */
	void restart() throws Exception {
		server = new Server();
		p = server.join("Tester");
	}

	/**
	 * Children go first because File.delete removes a directory only once it is empty; listFiles
	 * gives null for a plain file or a missing path, which ends the recursion.
	 */
	static void delete(File file) {
		File[] files = file.listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			delete(files[i]);
		}
		file.delete();
	}

	/**
	 * Throws if the player has been sent no message yet.
	 */
	String last() {
		return p.messages.get(p.messages.size() - 1);
	}

	Sound lastSound() {
		return p.sounds.get(p.sounds.size() - 1);
	}

	Inventory top() {
		return p.getOpenInventory().getTopInventory();
	}

	void openMenu() {
		// One tick lets the plug-in put the menu item in slot 8, as the first test shows; the
		// player then holds and uses it.
		server.tick(1);
		p.hold(8);
		p.use();
	}

	/**
	 * The tab task first runs on tick 1 and then every 20 ticks, at 21 and 41, stepping through
	 * the two pairs and wrapping back to the first; the header shows the Footer text and the
	 * footer the Header text.
	 */
	@Test
	public void startWritesTabConfigKeepsMenuItemAndAlternatesTab() {
		assertTrue(new File("plugins/RPGMenubyAuthor7x/Configurations/TabConfig.yml").isFile());
		server.tick(1);
		assertEquals(Material.EYE_OF_ENDER, p.getInventory().getItem(8).getType());
		assertEquals("§rRPG - Menu", p.getInventory().getItem(8).getItemMeta().getDisplayName());
		assertEquals("§aFooter", p.header);
		assertEquals("§aHeader", p.footer);
		server.tick(20);
		assertEquals("§cFooter", p.header);
		assertEquals("§cHeader", p.footer);
		server.tick(20);
		assertEquals("§aFooter", p.header);
	}

	@Test
	public void editedTabConfigIsKeptWithColoursAndLines() throws Exception {
		// After a restart the edited header1 shows in the footer, with &e turned into §e and the
		// escaped \n into a real line break.
		new FW("plugins//RPGMenubyAuthor7x//Configurations", "TabConfig.yml").setValue("header1", "&eHello\\nWorld").save();
		restart();
		server.tick(1);
		assertEquals("§eHello\nWorld", p.footer);
	}

	/**
	 * A second hit 10 ticks later is cancelled while another player may still hit, so the cooldown
	 * is per player. The test clears titles with sendTitle(null, ...) to see whether the plug-in
	 * sends them again: at ticks 40 and 41 the countdown subtitle is still resent, by tick 51 it
	 * no longer is, and the player may hit again.
	 */
	@Test
	public void hitShowsCooldownTitleAndCancelsHitsUntilCountdownEnds() {
		Player other = server.join("Other");
		assertTrue(p.hit());
		server.tick(10);
		assertFalse(p.hit());
		assertTrue(other.hit());
		server.tick(30);
		assertEquals("°°°°", p.subtitle);
		p.sendTitle(null, null, 0, 0, 0);
		server.tick(1);
		assertEquals("°°°°", p.subtitle);
		p.sendTitle(null, null, 0, 0, 0);
		server.tick(10);
		assertNull(p.subtitle);
		other.sendTitle(null, null, 0, 0, 0);
		server.tick(5);
		assertNull(other.subtitle);
		assertTrue(p.hit());
	}

	@Test
	public void larmorGivesSlimeArmour() {
		// Slots 0 to 3 must each equal leather armour built the same way: lime, named, two grey
		// lore lines and protection 2.
		p.performCommand("larmor");
		String[] pieces = {"Helmet", "Chestplate", "Leggings", "Boots"};
		for (int i = 0; i < 4; i++) {
			ItemStack item = new ItemStack(Material.valueOf("LEATHER_" + pieces[i].toUpperCase()));
			LeatherArmorMeta meta = (LeatherArmorMeta) item.getItemMeta();
			meta.setDisplayName("Slime" + pieces[i]);
			meta.setLore(Arrays.asList("§7test1", "§7test2"));
			meta.setColor(Color.LIME);
			item.setItemMeta(meta);
			item.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2);
			assertEquals(item, p.getInventory().getItem(i));
		}
	}

	@Test
	public void setspawnThenSpawnAfterRestart() throws Exception {
		p.grant("RPG.SetSpawn");
		p.walk(new Location(10, 64, -5));
		p.performCommand("setspawn");
		assertEquals("§cMenuGUI§7>> §aSpawn Set!", last());
		// The spawn has to survive the restart, so it is read back from disk.
		restart();
		p.grant("RPG.Spawn");
		p.performCommand("spawn");
		assertEquals("§cMenuGUI§7>> §aTeleported You to The Spawn", last());
		assertEquals("10.0 64.0 -5.0", p.getLocation().toString());
	}

	@Test
	public void spawnCommandsRefuse() {
		// Both commands refuse without their permission; with RPG.Spawn but no spawn saved, the
		// player stays at the starting 0 64 0.
		p.performCommand("spawn");
		assertEquals(NO_PERMISSION, last());
		p.performCommand("setspawn");
		assertEquals(NO_PERMISSION, last());
		p.grant("RPG.Spawn");
		p.performCommand("spawn");
		assertEquals("§cMenuGUI§7>> §cCant Teleport you to the Spawn! Because the spawn was not set!", last());
		assertEquals("0.0 64.0 0.0", p.getLocation().toString());
	}

	@Test
	public void menuItemOpensMenuWithStats() {
		// Before the first tick, with slot 0 held, use opens nothing.
		p.use();
		assertEquals(InventoryType.CRAFTING, p.getOpenInventory().getType());
		p.setHealth(12);
		p.setStatistic(Statistic.MOB_KILLS, 3);
		openMenu();
		assertEquals("§6RPG - MENU", top().getTitle());
		assertEquals(45, top().getSize());
		assertEquals(Sound.LEVEL_UP, lastSound());
		int[] slots = {0, 44, 40, 22, 21, 13, 10, 23, 31};
		Material[] types = {Material.STAINED_GLASS_PANE, Material.STAINED_GLASS_PANE, Material.BARRIER, Material.ENDER_CHEST,
				Material.WORKBENCH, Material.SKULL_ITEM, Material.SKULL_ITEM, Material.IRON_CHESTPLATE, Material.DIAMOND_SWORD};
		for (int i = 0; i < slots.length; i++) {
			assertEquals(types[i], top().getItem(slots[i]).getType());
		}
		// Health reads 12.0 of the maximum 20.0; statistics never set read 0.
		assertEquals(Arrays.asList("§7Your Health: §c12.0§7/§c20.0", "§7Your Player Kills: §c0", "§7Your Mob Kills: §c3", "§7Your Deaths: §c0"),
				top().getItem(13).getItemMeta().getLore());
	}

	/**
	 * Each button is clicked from a freshly used menu: 22 opens the player's own ender chest, 21 a
	 * workbench, 40 closes, and 10 teleports only once a spawn is set.
	 */
	@Test
	public void menuItemsDoTheirJobs() {
		openMenu();
		p.click(22);
		assertSame(p.getEnderChest(), top());
		p.use();
		p.click(21);
		assertEquals(InventoryType.WORKBENCH, top().getType());
		p.use();
		p.click(40);
		assertEquals(InventoryType.CRAFTING, top().getType());
		p.use();
		p.click(10);
		assertEquals(InventoryType.CRAFTING, top().getType());
		assertEquals("0.0 64.0 0.0", p.getLocation().toString());
		p.grant("RPG.SetSpawn");
		p.walk(new Location(10, 64, -5));
		p.performCommand("setspawn");
		p.walk(new Location(0, 70, 0));
		p.use();
		p.click(10);
		assertEquals("10.0 64.0 -5.0", p.getLocation().toString());
		p.use();
		p.click(23);
		assertEquals("§6§lWadarobe", top().getTitle());
		p.use();
		p.click(31);
		assertEquals("§6§lWeaponsGUI", top().getTitle());
		p.use();
		p.click(13);
		p.click(0);
		assertEquals("§6RPG - MENU", top().getTitle());
		assertEquals(Sound.ENDERMAN_TELEPORT, lastSound());
		// An empty slot 0 shows that the clicks in the other window moved no item into the
		// player's inventory.
		assertEquals(0, p.getInventory().firstEmpty());
		p.getInventory().addItem(new ItemStack(Material.DIAMOND_SWORD));
		p.use();
		// Raw 45 is the player's slot 0 below the 45-slot menu; clicking the sword there plays the
		// teleport sound after opening played LEVEL_UP.
		p.click(45);
		assertEquals(Sound.ENDERMAN_TELEPORT, lastSound());
	}

	@Test
	public void menuItemCanNeitherBeDroppedNorMoved() {
		openMenu();
		p.click(22);
		// Raw 35 is player slot 8 below the 27-slot ender chest, and raw 13 is slot 8 below the
		// 5-slot crafting view; neither click nor the drop may move the menu item.
		p.click(27 + 8);
		p.closeInventory();
		p.drop();
		p.click(5 + 8);
		assertNull(p.getEnderChest().getItem(0));
		assertEquals(Material.EYE_OF_ENDER, p.getInventory().getItem(8).getType());
	}

	// gives the /larmor armour and a sword, then puts the helmet in the wardrobe and the sword in the weapons GUI,
	// each after a click on an item that GUI refuses and before a click outside the window
	ItemStack[] putItemsInGuis() {
		p.performCommand("larmor");
		p.getInventory().addItem(new ItemStack(Material.DIAMOND_SWORD));
		// The helmet from slot 0 and the sword, which lands in slot 4 after the four armour
		// pieces, kept for comparison later.
		ItemStack[] items = {p.getInventory().getItem(0), p.getInventory().getItem(4)};
		openMenu();
		p.click(23);
		// The GUI window has 5 slots, so raw 5 + n is player slot n: the sword in slot 4 is
		// offered first, then the helmet in slot 0.
		p.click(5 + 4);
		p.click(5 + 0);
		p.click(-999);
		p.closeInventory();
		p.use();
		p.click(31);
		p.click(5 + 1);
		p.click(5 + 4);
		p.click(-999);
		p.closeInventory();
		return items;
	}

	@Test
	public void guisKeepOnlyTheirItemsAcrossRestarts() throws Exception {
		ItemStack[] items = putItemsInGuis();
		restart();
		openMenu();
		p.click(23);
		// After the restart only the accepted item is stored, in slot 0; clicking slot 4 of the
		// wardrobe closes it, and the weapons window shows a barrier there.
		assertEquals(items[0], top().getItem(0));
		assertNull(top().getItem(1));
		p.click(4);
		assertEquals(InventoryType.CRAFTING, top().getType());
		p.use();
		p.click(31);
		assertEquals(items[1], top().getItem(0));
		assertNull(top().getItem(1));
		assertEquals(Material.BARRIER, top().getItem(4).getType());
	}

	@Test
	public void firstOpenedGuisTakeNoFifthItem() {
		Material[] types = {Material.IRON_HELMET, Material.BOW};
		for (int g = 0; g < 2; g++) {
			for (int i = 0; i < 5; i++) {
				p.getInventory().setItem(i, new ItemStack(types[g]));
			}
			openMenu();
			p.click(23 + 8 * g);
			for (int i = 0; i < 5; i++) {
				p.click(5 + i);
			}
			assertEquals(types[g], p.getInventory().getItem(4).getType());
		}
	}

	@Test
	public void guisGiveItemsBackWhenTheyCannotSave() throws Exception {
		// Plain files with the names the plug-in saves its GUIs under make each save fail; each
		// GUI must then report once and give the item back to its original slot, with no other
		// chat sent.
		new File("plugins/RPGMenubyAuthor7x").mkdirs();
		new File("plugins/RPGMenubyAuthor7x/WadarobeGUI").createNewFile();
		new File("plugins/RPGMenubyAuthor7x/WeaponsGUI").createNewFile();
		ItemStack[] items = putItemsInGuis();
		assertEquals(Arrays.asList("§cERROR: Coud Not Save the Inventory!", "§cERROR: Coud Not Save the Inventory!"), p.messages);
		assertEquals(items[0], p.getInventory().getItem(0));
		assertEquals(items[1], p.getInventory().getItem(4));
	}
}
