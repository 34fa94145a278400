/*
 * Pays members of the digger roster a configured amount when they break dirt, sand, gravel or
 * grass. The break handler checks the player's name against arrays.digger, then the block type,
 * then deposits the Diggermoney config value through the economy held by workmain. It reports the
 * result to the player in chat.
 */
package de.ixmerix.workformoney;

import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class digger implements Listener {
	private workmain plugin;

	public digger(workmain main) {
		this.plugin = main;
	}

	@SuppressWarnings("deprecation")
	@EventHandler
	public void Block(BlockBreakEvent e) {
		Player p = e.getPlayer();

		// Membership is an exact, case-sensitive name match against names added by /wfm digger or
		// loaded from the diggerjob config list.
		if (arrays.digger.contains(p.getName())) {
			if(e.getBlock().getType() == Material.DIRT) {
			// Bukkit's getInt yields 0 when Diggermoney is absent or not a number, so the deposit
			// would then be zero.
			EconomyResponse r = workmain.getEconomy().depositPlayer(p.getPlayer().getName(),
						workmain.config.getInt("Diggermoney"));
			if (r.transactionSuccess()) {
				// With the default of 2, this reads "Du hast 2 Bekommen" after the prefix.
				p.sendMessage(workmain.wfm + " " + "Du hast " + workmain.config.get("Diggermoney") + " " + "Bekommen");
				
			} else {
				p.sendMessage(String.format("An error occured: %s", r.errorMessage));
			}
		}
			// These checks are separate ifs, but a block has one type, so at most one branch pays
			// per break.
			if(e.getBlock().getType() == Material.SAND) {
				EconomyResponse r = workmain.getEconomy().depositPlayer(p.getPlayer().getName(),
						workmain.config.getInt("Diggermoney"));
				if (r.transactionSuccess()) {
					p.sendMessage(workmain.wfm + " " + "Du hast " + workmain.config.get("Diggermoney") + " " + "Bekommen");
					
				} else {
					p.sendMessage(String.format("An error occured: %s", r.errorMessage));
				}
			}
				if(e.getBlock().getType() == Material.GRAVEL) {
					EconomyResponse r = workmain.getEconomy().depositPlayer(p.getPlayer().getName(),
							workmain.config.getInt("Diggermoney"));
					if (r.transactionSuccess()) {
						p.sendMessage(workmain.wfm + " " + "Du hast " + workmain.config.get("Diggermoney") + " " + "Bekommen");
						
					} else {
						p.sendMessage(String.format("An error occured: %s", r.errorMessage));
					}
				}
					if(e.getBlock().getType() == Material.GRASS) {
						EconomyResponse r = workmain.getEconomy().depositPlayer(p.getPlayer().getName(),
								workmain.config.getInt("Diggermoney"));
						if (r.transactionSuccess()) {
							p.sendMessage(workmain.wfm + " " + "Du hast " + workmain.config.get("Diggermoney") + " " + "Bekommen");
							
						} else {
							p.sendMessage(String.format("An error occured: %s", r.errorMessage));
						}
				
			}
		}
	}
}
