package de.ixmerix.workformoney;

import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the MCStats metrics client, whose statistics server can't be reached: it sends
 * nothing. It ships in the plug-in jar, as the client would.
 */
public class Metrics {
	private final JavaPlugin plugin;

	public Metrics(JavaPlugin plugin) throws IOException {
		this.plugin = plugin;
	}

	public void start() {
		System.out.println("[Metrics] " + plugin.getName() + ": keine Statistik gesendet (Stand-in)");
	}
}
