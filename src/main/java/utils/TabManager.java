package utils;

import java.util.ArrayList;
import java.util.List;

import belmelix.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class TabManager {

	private Main plugin;
	private List<String> headers = new ArrayList<String>();
	private List<String> footers = new ArrayList<String>();
	private int count;

	public TabManager(Main plugin) {
		this.plugin = plugin;
	}

	public void addHeader(String header) {
		headers.add(format(header));
	}

	public void addFooter(String footer) {
		footers.add(format(footer));
	}

	// shows every online player the next header and the next footer, each second
	public void showTab() {
		Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
			public void run() {
				for(Player p : Bukkit.getOnlinePlayers()) {
					p.setPlayerListHeaderFooter(headers.get(count % headers.size()), footers.get(count % footers.size()));
				}
				count++;
			}
		}, 0L, 20L);
	}

	// & colour codes, and backslash + n for a new line
	public String format(String msg) {
		return ChatColor.translateAlternateColorCodes('&', msg).replace("\\n", "\n");
	}

}
