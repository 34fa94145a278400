/*
 * Plugin entry point: loads config defaults, registers the three job listeners and the /wfm
 * executor, starts metrics, and connects to a Vault economy. The plugin disables itself if no
 * economy is found. The config and economy are static so listeners reach them without a plugin
 * reference. On disable the in-memory rosters are written back to config and saved.
 */
package de.ixmerix.workformoney;

import java.io.IOException;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class workmain extends JavaPlugin implements Listener {
	public static FileConfiguration config;
	public static Economy eco = null;

	@SuppressWarnings("deprecation")
	public void onEnable() {
		// Must run first, because the arrays rosters and the listeners read the static config.
		loadConfig();

		registerEvents();
		try {
			Metrics metrics = new Metrics(this);

			metrics.start();
		} catch (IOException e) {

		}
		registerCommands();

		// Runs after registration; if it fails the plugin is disabled, and onDisable still saves
		// the rosters.
		if(setupEconomy() ) {
            System.out.println(wfm + "Vault wurde gefunden");
        } else {
            System.out.println(wfm + "Vault wurde nicht gefunden Plugin wird Disabled");
    		getServer().getPluginManager().disablePlugin(this);
        }
    }


	public void loadConfig() {
		config = getConfig();

		config.addDefault("Miner", "[Miner]");
		config.addDefault("Lumberjack", "[Lumberjack]");
		config.addDefault("Digger", "Digger");
		config.addDefault("Minermoneystone", 1);
		config.addDefault("Minermoneyore", 10);
		config.addDefault("Lumberjackmoney", 5);
		config.addDefault("Diggermoney", 2);
		// Referencing arrays here triggers its static load, which reads the saved lists through
		// config, so config must already be assigned above.
		config.addDefault("diggerjob", arrays.digger);
		config.addDefault("minerjob", arrays.miner);
		config.addDefault("lumberjackjob", arrays.lumberjack);
		
		// Copies defaults into the file only for keys not already set, so saved values and rosters
		// are kept.
		config.options().copyDefaults(true);

		saveConfig();
	}

	public void onDisable() {
		// Writes the rosters back so names added by /wfm survive a restart.
		config.set("diggerjob", arrays.digger);
		config.set("minerjob", arrays.miner);
		config.set("lumberjackjob", arrays.lumberjack);
		
		saveConfig();

		Bukkit.getConsoleSender().sendMessage("Deaktiviert");
	}

	
	private void registerCommands() {
		 this.getCommand("wfm").setExecutor(new wfm());
		 
	}

	private void registerEvents() {
		getServer().getPluginManager().registerEvents(new digger(this), this);
		getServer().getPluginManager().registerEvents(new miner(this), this);
		getServer().getPluginManager().registerEvents(new lumberjack(), this);
       
	}


	public static String wfm = "§4[§bWorkForMoney§b] ";
	
	
	   public static Economy getEconomy() {
	        return eco;
	    }
	   
	   public boolean setupEconomy() {
			// Both Vault and a registered Economy provider are required; either missing returns
			// false.
			if (getServer().getPluginManager().getPlugin("Vault") == null) {
	            return false;
	        }
	        RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
	        if (rsp == null) {
	            return false;
	        }
	        eco = rsp.getProvider();
	        if(eco !=null) {
	        return true;
	        }else {
	        	return false;
	        }
	    }
}
