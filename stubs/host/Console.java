package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;

/**
 * Stand-in console of the stand-in server. Arguments: the server folder, and --without-vault to
 * start with no economy. Reads lines "player /command args", "/command args" (the console),
 * "player break MATERIAL", and "stop"; the end of input stops too.
 */
public class Console {

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File(args[0]), !Arrays.asList(args).contains("--without-vault"));
		server.load();
		Map<String, Player> players = new HashMap<>();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			String[] words = line.trim().split(" +", 2);
			if (words[0].startsWith("/")) {
				server.dispatch(Bukkit.getConsoleSender(), line.trim().substring(1));
			} else if (words.length == 2 && words[1].startsWith("/")) {
				server.dispatch(players.computeIfAbsent(words[0], Player::new), words[1].substring(1));
			} else if (words.length == 2 && words[1].startsWith("break ")) {
				String name = words[1].substring(6).trim().toUpperCase();
				if (Arrays.stream(Material.values()).anyMatch(m -> m.name().equals(name))) {
					server.breakBlock(players.computeIfAbsent(words[0], Player::new), Material.valueOf(name));
				} else {
					System.out.println("Unbekanntes Material: " + name);
				}
			} else if (!words[0].isEmpty()) {
				System.out.println("Unbekannte Zeile: " + line);
			}
		}
		server.stop();
	}
}
