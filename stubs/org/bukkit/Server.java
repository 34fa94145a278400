/*
 * Acts as plug-in host, plug-in manager and services manager in one object. The constructor can
 * register the Bank both as the plug-in named Vault and as the Economy service. load reads
 * plugin.yml, loads the main class in a new class loader, registers the declared commands and
 * enables the plug-in. dispatch and breakBlock then route typed commands and block breaks to the
 * executors and listeners, until stop disables whatever is still enabled.
 */
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import host.Bank;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the server that hosts the plug-in: it is its own plug-in and services manager. It
 * loads the plug-in of the plugin.yml on the class path in a class loader of its own, as a server
 * does at each start, runs command lines and fires block breaks.
 */
public class Server {
	private final File folder;
	private final Map<String, JavaPlugin> plugins = new HashMap<>();
	private final List<JavaPlugin> enabled = new ArrayList<>();
	private final Map<Class<?>, Object> services = new HashMap<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final Map<Listener, JavaPlugin> listeners = new LinkedHashMap<>();

	/** With vault, the stand-in economy is the plug-in named Vault and the Economy provider. */
	public Server(File folder, boolean vault) {
		this.folder = folder;
		if (vault) {
			Bank bank = new Bank();
			plugins.put("Vault", bank);
			services.put(Economy.class, bank);
		}
	}

	public void load() throws Exception {
		URL yml = getClass().getClassLoader().getResource("plugin.yml");
		Map<String, Object> description;
		try (InputStream in = yml.openStream()) {
			description = new Yaml().load(in);
		}
		String name = (String) description.get("name"), main = (String) description.get("main");
		String pkg = main.substring(0, main.lastIndexOf('.') + 1);
		ClassLoader loader = new URLClassLoader(new URL[] { new URL(yml, ".") }, getClass().getClassLoader()) {
			protected Class<?> loadClass(String className, boolean resolve) throws ClassNotFoundException {
				if (!className.startsWith(pkg)) {
					return super.loadClass(className, resolve);
				}
				synchronized (getClassLoadingLock(className)) {
					Class<?> c = findLoadedClass(className);
					return c != null ? c : findClass(className);
				}
			}
		};
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(main).getDeclaredConstructor().newInstance();
		plugin.init(this, name, new File(folder, "plugins/" + name));
		@SuppressWarnings("unchecked")
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		declared.forEach((command, entry) -> commands.put(command, new Command((String) entry.get("usage"))));
		plugins.put(name, plugin);
		enabled.add(plugin);
		System.out.println("[Server] " + name + " wird aktiviert");
		plugin.onEnable();
	}

	public Server getPluginManager() {
		return this;
	}

	public Server getServicesManager() {
		return this;
	}

	public JavaPlugin getPlugin(String name) {
		return plugins.get(name);
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		Object provider = services.get(service);
		return provider == null ? null : new RegisteredServiceProvider<>(service.cast(provider));
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.put(listener, plugin);
	}

	public void disablePlugin(JavaPlugin plugin) {
		if (enabled.remove(plugin)) {
			listeners.values().removeIf(plugin::equals);
			plugin.onDisable();
		}
	}

	public void stop() {
		new ArrayList<>(enabled).forEach(this::disablePlugin);
	}

	/** A command line without its slash, typed by the sender. */
	public void dispatch(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		Command command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unbekannter Befehl: /" + words[0]);
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	/** Calls every @EventHandler method of the registered listeners that takes the event. */
	public void breakBlock(Player player, Material type) {
		BlockBreakEvent event = new BlockBreakEvent(new Block(type), player);
		for (Listener listener : new ArrayList<>(listeners.keySet())) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						System.out.println("[Server] Fehler in " + listener.getClass().getName() + ": " + e.getCause());
					}
				}
			}
		}
	}
}
