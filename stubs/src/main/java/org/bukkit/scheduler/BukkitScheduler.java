// Stand-in for the Bukkit 1.8 server API, not the real one.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

// runs by ticks: a task first runs on a later tick than the one that schedules it, then every period (0 is every tick)
public class BukkitScheduler {

	private final Map<Integer, Task> tasks = new LinkedHashMap<Integer, Task>();
	private long now;
	private int lastId;

	/**
	 * The plugin argument is ignored here; Bukkit ties tasks to their plugin.
	 */
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable run, long delay, long period) {
		tasks.put(++lastId, new Task(run, now + Math.max(1, delay), Math.max(1, period)));
		return lastId;
	}

	public void cancelTask(int id) {
		tasks.remove(id);
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			now++;
			for (Map.Entry<Integer, Task> entry : new ArrayList<Map.Entry<Integer, Task>>(tasks.entrySet())) {
				Task task = entry.getValue();
				if (tasks.get(entry.getKey()) == task && task.next <= now) {
					task.next = now + task.period;
					task.run.run();
				}
			}
		}
	}

	private static class Task {

		final Runnable run;
		final long period;
		long next;

		Task(Runnable run, long next, long period) {
			this.run = run;
			this.next = next;
			this.period = period;
		}
	}
}
