/*
 * Pays members of the miner roster when they break stone-type blocks or ores, using two config
 * rates. The handler matches the player's name against arrays.miner, then the block type. It
 * deposits through workmain's economy and reports success or the economy's error message in chat.
 */
package de.ixmerix.workformoney;

import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class miner implements Listener {
	private workmain plugin;

	public miner(workmain main) {
		this.plugin = main;
	}

	@SuppressWarnings("deprecation")
	@EventHandler
	public void Block(BlockBreakEvent e) {
		Player p = e.getPlayer();

		// Players not on the roster get nothing and no message here, unlike lumberjack.
		if (arrays.miner.contains(p.getName())) {
			// Cobblestone, sandstone and stone share the Minermoneystone rate, which is 1 by
			// default from loadConfig.
			if(e.getBlock().getType() == Material.COBBLESTONE) {
			EconomyResponse r = workmain.getEconomy().depositPlayer(p.getPlayer().getName(),
						workmain.config.getInt("Minermoneystone"));
			if (r.transactionSuccess()) {
				p.sendMessage(workmain.wfm + " " + "Du hast " + workmain.config.get("Minermoneystone") + " " + "Bekommen");
				
			} else {
				p.sendMessage(String.format("An error occured: %s", r.errorMessage));
			}
		}
			if(e.getBlock().getType() == Material.SANDSTONE) {
				EconomyResponse r = workmain.getEconomy().depositPlayer(p.getPlayer().getName(),
						workmain.config.getInt("Minermoneystone"));
				if (r.transactionSuccess()) {
					p.sendMessage(workmain.wfm + " " + "Du hast " + workmain.config.get("Minermoneystone") + " " + "Bekommen");
					
				} else {
					p.sendMessage(String.format("An error occured: %s", r.errorMessage));
				}
			}
				if(e.getBlock().getType() == Material.STONE) {
					EconomyResponse r = workmain.getEconomy().depositPlayer(p.getPlayer().getName(),
							workmain.config.getInt("Minermoneystone"));
					if (r.transactionSuccess()) {
						p.sendMessage(workmain.wfm + " " + "Du hast " + workmain.config.get("Minermoneystone") + " " + "Bekommen");
						
					} else {
						p.sendMessage(String.format("An error occured: %s", r.errorMessage));
					}
			}
					// Every listed ore pays Minermoneyore, 10 by default, so breaking diamond ore
					// yields 10 while stone yields 1. GLOWING_REDSTONE_ORE is included because
					// redstone ore takes that type after it is touched, so both states pay.
					if (e.getBlock().getType() == Material.COAL_ORE || e.getBlock().getType() == Material.DIAMOND_ORE || e.getBlock().getType() == Material.EMERALD_ORE || e.getBlock().getType() == Material.GOLD_ORE || 
							e.getBlock().getType() == Material.IRON_ORE || e.getBlock().getType() == Material.LAPIS_ORE || e.getBlock().getType() == Material.QUARTZ_ORE
							|| e.getBlock().getType() == Material.REDSTONE_ORE || e.getBlock().getType() == Material.GLOWING_REDSTONE_ORE) {
						EconomyResponse r = workmain.getEconomy().depositPlayer(p.getPlayer().getName(),
								workmain.config.getInt("Minermoneyore"));
						if (r.transactionSuccess()) {
							p.sendMessage(workmain.wfm + " " + "Du hast " + workmain.config.get("Minermoneyore") + " " + "Bekommen");
							
						} else {
							p.sendMessage(String.format("An error occured: %s", r.errorMessage));
						}
						
					}
		}
	}
}
