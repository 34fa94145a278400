package host;

import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in economy plug-in, registered by the stand-in server as Vault and as the Economy provider:
 * keeps each player's balance while the server runs and prints each deposit.
 */
public class Bank extends JavaPlugin implements Economy {
	private final Map<String, Double> balances = new HashMap<>();

	public EconomyResponse depositPlayer(String playerName, double amount) {
		if (amount < 0) {
			return new EconomyResponse("Negative Beträge können nicht eingezahlt werden");
		}
		double balance = balances.merge(playerName, amount, Double::sum);
		System.out.println("[Bank] " + playerName + " +" + amount + ", Kontostand " + balance);
		return new EconomyResponse(null);
	}
}
