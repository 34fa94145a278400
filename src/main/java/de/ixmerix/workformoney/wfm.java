/*
 * Handles /wfm. With no arguments it lists the jobs. With a job name it adds the sender's name to
 * that job's roster in arrays, so the block listeners start paying them. The rosters change only
 * in memory until workmain writes them to config on disable.
 */
package de.ixmerix.workformoney;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class wfm implements CommandExecutor {

	public workmain plugin;

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		// Console and other non-player senders get an error and no roster change.
		if (sender instanceof Player) {
			// args[0] is only read when at least one argument exists.
			if (args.length == 0) {
				Player p = (Player) sender;
				p.sendMessage(workmain.wfm + " " + "===== Jobs =====");
				p.sendMessage(workmain.wfm + " " + "- Miner §4[§5Use /wfm miner for this job§4]");
				p.sendMessage(workmain.wfm + " " + "- Digger §4[§5Use /wfm digger for this job§4]");
				p.sendMessage(workmain.wfm + " " + "- Luberjack §4[§5Use /wfm lumberjack for this job§4]");
				p.sendMessage(workmain.wfm + " " + "===== Jobs =====");
			} else if (args[0].equalsIgnoreCase("miner")) {
				Player p = (Player) sender;
				// add does not check for duplicates, so repeating the command stores the name
				// again. No other roster is cleared, so one player can hold several jobs.
				arrays.miner.add(p.getName());
				p.sendMessage(workmain.wfm + " " + "===== Jobs =====");
				p.sendMessage(workmain.wfm + " " + "- Du bist nun Miner ");
				p.sendMessage(workmain.wfm + " " + "===== Jobs =====");
			} else if (args[0].equalsIgnoreCase("digger")) {
				Player p = (Player) sender;
				arrays.digger.add(p.getName());
				p.sendMessage(workmain.wfm + " " + "===== Jobs =====");
				p.sendMessage(workmain.wfm + " " + "- Du bist nun Digger ");
				p.sendMessage(workmain.wfm + " " + "===== Jobs =====");
			} else if (args[0].equalsIgnoreCase("lumberjack")) {
				Player p = (Player) sender;
				arrays.lumberjack.add(p.getName());
				p.sendMessage(workmain.wfm + " " + "===== Jobs =====");
				p.sendMessage(workmain.wfm + " " + "- Du bist nun ein Luberjack ");
				p.sendMessage(workmain.wfm + " " + "===== Jobs =====");
			} else {
				// An unknown job name returns false, which makes Bukkit show the command's usage
				// text.
				return false;
			}
			return true;
		} else {
			sender.sendMessage(workmain.wfm + "§cDu musst ein Spieler sein!");
		}
		// A non-player sender also gets the usage text after the error.
		return false;

	}

}
