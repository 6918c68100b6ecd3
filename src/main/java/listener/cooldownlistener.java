package listener;

import belmelix.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

import utils.Title;

public class cooldownlistener implements Listener {


	private Title title = new Title();
	private int taskid;
	private Main main;
	public cooldownlistener(Main main) {
		this.main = main;
	}
	
	@EventHandler
	public void onAttack(EntityDamageByEntityEvent e) {
		if(e.getDamager() instanceof Player) {
			final Player p = (Player) e.getDamager();

			// shows a cooldown title to the attacker every tick until the countdown runs out
			taskid = Bukkit.getScheduler().scheduleSyncRepeatingTask(main, new Runnable() {
				int countdown = 40;
				@Override
				public void run() {
					
					title.send(p, " " , "°°°°", 0, 1, 0);
					if(countdown == 0) {
						Bukkit.getScheduler().cancelTask(taskid);
					}
					countdown--;
						
					if(countdown != 0) {
						e.setCancelled(true);
					}
					
				}
			}, 0L, 1L);
		
		
		}
	}
}
