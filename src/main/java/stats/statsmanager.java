package stats;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class statsmanager {

	public void getStats(Player p) {
		new ArrayList<String>();
	}
	
}
