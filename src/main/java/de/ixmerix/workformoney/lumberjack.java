/*
 * Pays lumberjack roster members the Lumberjackmoney amount for each log they break. Players not
 * on the roster who break a log are told they lack the job.
 */
package de.ixmerix.workformoney;

import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class lumberjack implements Listener {
	private workmain plugin;

	@SuppressWarnings("deprecation")
	@EventHandler
	public void Block(BlockBreakEvent e) {
		Player p = e.getPlayer();

		// Any exception thrown here is caught and ignored, so the player sees no message and the
		// error does not reach the server log.
		try {
			if (arrays.lumberjack.contains(p.getName())) {
				// Only blocks whose type equals Material.LOG are paid.
				if (e.getBlock().getType() == Material.LOG) {
					EconomyResponse r = workmain.getEconomy().depositPlayer(p.getPlayer().getName(),
							workmain.config.getInt("Lumberjackmoney"));
					if (r.transactionSuccess()) {
						p.sendMessage(workmain.wfm + " " + "Du hast " + workmain.config.get("Lumberjackmoney") + " " + "Bekommen");
					} else {
						p.sendMessage(String.format("An error occured: %s", r.errorMessage));
					}
				}
			} else if (e.getBlock().getType() == Material.LOG) {
				// Sent when a player without the job breaks a log.
				p.sendMessage("Du hast den job LumberJack nicht");
			}
			
			} catch (Exception ex) {
			
		}
	}
}
