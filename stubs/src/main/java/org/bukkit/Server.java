// Stand-in for the Bukkit 1.8 server API and server, not the real one. It loads the plug-in through plugin.yml,
// lets players join and ticks pass; main() is the console, where one player acts, one action a line.
package org.bukkit;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit's Server is an interface the server software implements; here it is a class whose fields
 * the static Bukkit methods read.
 */
public class Server {

	final PluginManager pluginManager = new PluginManager();
	final BukkitScheduler scheduler = new BukkitScheduler();
	final List<Player> players = new ArrayList<Player>();
	final Map<String, Command> commands = new HashMap<String, Command>();

	// reads plugin.yml from the classpath, creates its main class and enables it
	@SuppressWarnings("unchecked")
	public Server() throws Exception {
		// Set directly, so a later Server replaces this one, whereas Bukkit.setServer throws once
		// a server is set.
		Bukkit.server = this;
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		for (Object name : ((Map<Object, Object>) description.get("commands")).keySet()) {
			commands.put(name.toString().toLowerCase(), new Command());
		}
		((JavaPlugin) loader.loadClass((String) description.get("main")).newInstance()).onEnable();
	}

	/**
	 * The player is added without a PlayerJoinEvent, which a real join fires.
	 */
	public Player join(String name) {
		Player player = new Player(name);
		players.add(player);
		return player;
	}

	public void tick(int ticks) {
		scheduler.tick(ticks);
	}

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Server server = new Server();
		Player p = server.join(args.length > 0 ? args[0] : "Steve");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			String[] a = line.trim().split(" +");
			try {
				if (a[0].startsWith("/")) {
					p.performCommand(line.trim().substring(1));
				} else if (a[0].equals("perm")) {
					p.grant(a[1]);
				} else if (a[0].equals("move")) {
					p.walk(new Location(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3])));
				} else if (a[0].equals("health")) {
					p.setHealth(Double.parseDouble(a[1]));
				} else if (a[0].equals("stat")) {
					p.setStatistic(Statistic.valueOf(a[1]), Integer.parseInt(a[2]));
				} else if (a[0].equals("give")) {
					p.getInventory().addItem(new ItemStack(Material.valueOf(a[1])));
				} else if (a[0].equals("hold")) {
					p.hold(Integer.parseInt(a[1]));
				} else if (a[0].equals("use")) {
					p.use();
				} else if (a[0].equals("drop")) {
					p.drop();
				} else if (a[0].equals("click")) {
					p.click(Integer.parseInt(a[1]));
				} else if (a[0].equals("close")) {
					p.closeInventory();
				} else if (a[0].equals("hit")) {
					p.hit();
				} else if (a[0].equals("tick")) {
					server.tick(a.length > 1 ? Integer.parseInt(a[1]) : 1);
				} else if (a[0].equals("look")) {
					p.look();
				} else if (!a[0].isEmpty()) {
					System.out.println("unknown action: " + line);
				}
			} catch (RuntimeException e) {
				System.out.println("bad action: " + line + " (" + e + ")");
			}
		}
	}
}
