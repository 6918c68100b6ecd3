/*
 * Builds the plugin's startup state when the server enables it. onEnable first makes sure a tab
 * config file exists, writing defaults if it does not, and feeds its four text keys to a
 * TabManager. It then registers three commands and four event listeners. Last, it starts a
 * repeating task that keeps the menu item in every online player's hotbar. The plugin field is set
 * inside onEnable, so plugin() returns null until then.
 */
package belmelix;

import commands.lapisarmorcommand;
import commands.setspawncommand;
import commands.spawncommand;

import java.io.IOException;

import listener.clicklistener;
import listener.cooldownlistener;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import utils.FW;
import utils.TabManager;

import meltano.WeaponsGUI;
import meltano.wardrobegui;

public class Main extends JavaPlugin {

	/**
	 * Id handed back by the scheduler for the hotbar task started at the end of onEnable.
	 */
	int taskid;
	Main plugin;

	@Override
	public void onEnable() {
		FW fwtab = new FW("plugins//RPGMenubyAuthor7x//Configurations","TabConfig.yml");
		// Defaults are written only when the file is missing, so edits in an existing file are
		// kept. If saving fails, the values stay in memory and the tab below still reads them.
		if(!fwtab.exist()) {
			fwtab.setValue("#info", "Plugin by Author7x! Use backslash + n to make more then 1 line!");
			fwtab.setValue("header1", "&aHeader");
			fwtab.setValue("header2", "&cHeader");
			fwtab.setValue("footer1", "&aFooter");
			fwtab.setValue("footer2", "&cFooter");
			try {
				fwtab.save();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// add plugin instance
		this.plugin = this;
		//add the tab at the start of the server.
		TabManager tabmanager = new TabManager(plugin);
		//Header keys are added as footer
		tabmanager.addFooter(fwtab.getString("header1"));
		tabmanager.addFooter(fwtab.getString("header2"));
		//Footer keys are added as header
		tabmanager.addHeader(fwtab.getString("footer1"));
		tabmanager.addHeader(fwtab.getString("footer2"));
		//Show-tab
		tabmanager.showTab();

		//Register commands
		getCommand("larmor").setExecutor(new lapisarmorcommand());
		getCommand("spawn").setExecutor(new spawncommand());
		getCommand("setspawn").setExecutor(new setspawncommand());

		// Each listener is registered against this plugin. The two GUI listeners are new
		// instances, separate from any instance a caller uses to open the GUIs.
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new clicklistener(this), this);
		pm.registerEvents(new wardrobegui(), this);
		pm.registerEvents(new WeaponsGUI(), this);
		pm.registerEvents(new cooldownlistener(this), this);
		// Keep the menu item in the last hotbar slot of every online player
		taskid = Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
			public void run() {
				// The item is rebuilt on every run and written straight into slot 8, the last
				// hotbar slot. Whatever the player had there is replaced.
				ItemStack item = new ItemStack(Material.EYE_OF_ENDER);
				ItemMeta itemmeta = item.getItemMeta();
				itemmeta.setDisplayName("§rRPG - Menu");
				item.setItemMeta(itemmeta);
				for(Player p : Bukkit.getOnlinePlayers()) {
					p.getInventory().setItem(8, item);
				}
			}
		}, 0L, 0);
	}


	/**
	 * Gives back the instance stored in onEnable, or null if it is called before enable.
	 */
	public Main plugin() {
		return plugin;
	}

}
