/*
 * Stops a player from dealing damage again until a per-player countdown task ends. The taskid map,
 * keyed by player name, marks that a cooldown is running and holds the scheduler id needed to stop
 * that task.
 */
package listener;

import java.util.HashMap;

import belmelix.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

import utils.Title;

public class cooldownlistener implements Listener {


	private Title title = new Title();
	private HashMap<String, Integer> taskid = new HashMap<String, Integer>();
	private Main main;
	public cooldownlistener(Main main) {
		this.main = main;
	}
	
	@EventHandler
	public void onAttack(EntityDamageByEntityEvent e) {
		if(e.getDamager() instanceof Player) {
			final Player p = (Player) e.getDamager();
			// an attack while the attacker's countdown runs is cancelled
			if(taskid.containsKey(p.getName())) {
				e.setCancelled(true);
				return;
			}

			// shows a cooldown title to the attacker every tick until the countdown runs out
			taskid.put(p.getName(), Bukkit.getScheduler().scheduleSyncRepeatingTask(main, new Runnable() {
				// Starts at 40 and drops once per run, so the run that sees 0 is the 41st and the
				// task ends about 40 ticks after the first hit.
				int countdown = 40;
				@Override
				public void run() {
					
					title.send(p, " " , "°°°°", 0, 1, 0);
					if(countdown == 0) {
						// Removing the entry ends the cooldown and returns the task id that
						// cancelTask needs.
						Bukkit.getScheduler().cancelTask(taskid.remove(p.getName()));
					}
					countdown--;
						
					if(countdown != 0) {
						e.setCancelled(true);
					}
					
				}
			}, 0L, 1L));
		
		
		}
	}
}
