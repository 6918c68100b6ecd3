// Stand-in for the Bukkit 1.8 server API, not the real one.
package org.bukkit.command;

// a command that plugin.yml declares
public class Command {

	private CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/**
	 * Unlike Bukkit, a false result sends no usage message here.
	 */
	public boolean execute(CommandSender sender, String label, String[] args) {
		return executor.onCommand(sender, this, label, args);
	}
}
