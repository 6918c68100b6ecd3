// Stand-in for the Bukkit 1.8 server API, not the real one.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.Statistic;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

// A player of the stand-in server. Besides what the plug-in calls, it has the host's actions (grant, walk, hold,
// use, drop, click, hit, look), and keeps what it was shown; chat, sounds, teleports, titles and tab lines are printed.
public class Player extends Entity implements CommandSender {

	private final String name;
	private final Set<String> permissions = new HashSet<String>();
	private final Map<Statistic, Integer> statistics = new EnumMap<Statistic, Integer>(Statistic.class);
	private final Inventory inventory = new Inventory(InventoryType.PLAYER, 36, "Player");
	private final Inventory enderChest = new Inventory(InventoryType.ENDER_CHEST, 27, "Ender Chest");
	private final InventoryView crafting = new InventoryView(new Inventory(InventoryType.CRAFTING, 5, "container.crafting"));
	private InventoryView view = crafting;
	private Location location = new Location(0, 64, 0);
	private double health = 20;
	private int held;
	public String title, subtitle, header, footer;
	public final List<String> messages = new ArrayList<String>();
	public final List<Sound> sounds = new ArrayList<Sound>();

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	// the same for the same name, in every run
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public Location getLocation() {
		return location;
	}

	public void teleport(Location to) {
		location = to;
		System.out.println("[teleport] " + to);
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		this.health = health;
	}

	public double getMaxHealth() {
		// Always 20 here, while Bukkit returns the player's current maximum health.
		return 20;
	}

	public int getStatistic(Statistic statistic) {
		return statistics.containsKey(statistic) ? statistics.get(statistic) : 0;
	}

	public void setStatistic(Statistic statistic, int value) {
		statistics.put(statistic, value);
	}

	/**
	 * Only nodes added by grant count here; Bukkit also applies permission defaults, such as those
	 * given to operators.
	 */
	public boolean hasPermission(String node) {
		return permissions.contains(node);
	}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[chat] " + message);
	}

	public void playSound(Location at, Sound sound, float volume, float pitch) {
		sounds.add(sound);
		System.out.println("[sound] " + sound);
	}

	/**
	 * The fade and stay times are ignored and the title never fades here, while a client clears it
	 * after them.
	 */
	public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
		if (!Objects.equals(title, this.title) || !Objects.equals(subtitle, this.subtitle)) {
			System.out.println("[title] " + title + " [subtitle] " + subtitle);
		}
		this.title = title;
		this.subtitle = subtitle;
	}

	public void setPlayerListHeaderFooter(String header, String footer) {
		if (!Objects.equals(header, this.header) || !Objects.equals(footer, this.footer)) {
			System.out.println("[tab header] " + header + "\n[tab footer] " + footer);
		}
		this.header = header;
		this.footer = footer;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public Inventory getEnderChest() {
		return enderChest;
	}

	public ItemStack getItemInHand() {
		ItemStack item = inventory.getItem(held);
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	// the player's own crafting view when nothing else is open
	public InventoryView getOpenInventory() {
		return view;
	}

	/**
	 * A cancelled open event still opens the window here; in Bukkit, cancelling it keeps the
	 * window shut.
	 */
	public void openInventory(Inventory inv) {
		closeInventory();
		view = new InventoryView(inv);
		call(new InventoryOpenEvent());
	}

	public void openWorkbench(Location at, boolean force) {
		openInventory(new Inventory(InventoryType.WORKBENCH, 10, "Crafting"));
	}

	public void closeInventory() {
		if (view != crafting) {
			call(new InventoryCloseEvent(this, view));
			view = crafting;
		}
	}

	public boolean performCommand(String line) {
		String[] words = line.split(" ");
		Command command = Bukkit.getPluginCommand(words[0]);
		if (command == null) {
			sendMessage("Unknown command.");
			return false;
		}
		return command.execute(this, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public void grant(String node) {
		permissions.add(node);
	}

	public void walk(Location to) {
		location = to;
	}

	public void hold(int slot) {
		held = slot;
	}

	public void use() {
		call(new PlayerInteractEvent(this));
	}

	public void drop() {
		ItemStack item = inventory.getItem(held);
		if (item != null && !call(new PlayerDropItemEvent(new Item(item))).isCancelled()) {
			inventory.setItem(held, null);
			System.out.println("[drop] " + item);
		}
	}

	// raw slots count the top inventory first, then the player's 36; an uncancelled click moves the item
	// to the first empty slot of the other inventory
	public void click(int raw) {
		InventoryView clicked = view;
		Inventory top = clicked.getTopInventory();
		Inventory in = raw >= 0 && raw < top.getSize() ? top : raw >= top.getSize() && raw < top.getSize() + 36 ? inventory : null;
		int slot = in == top ? raw : raw - top.getSize();
		ItemStack item = in == null ? null : in.getItem(slot);
		ItemStack current = in != null && item == null ? new ItemStack(Material.AIR) : item;
		Inventory other = in == top ? inventory : top;
		// Every click acts as a shift-click here, moving the whole item to the other side's first
		// empty slot with no cursor.
		if (!call(new InventoryClickEvent(clicked, this, current)).isCancelled() && item != null && other.firstEmpty() >= 0) {
			other.setItem(other.firstEmpty(), item);
			in.setItem(slot, null);
		}
	}

	// hits a mob; false when the hit is cancelled
	public boolean hit() {
		boolean done = !call(new EntityDamageByEntityEvent(this)).isCancelled();
		System.out.println(done ? "[hit]" : "[hit cancelled]");
		return done;
	}

	public void look() {
		System.out.println(view.getTitle() + ":" + view.getTopInventory() + "\ninventory:" + inventory);
	}

	private static <E extends Event> E call(E event) {
		Bukkit.getPluginManager().callEvent(event);
		return event;
	}
}
