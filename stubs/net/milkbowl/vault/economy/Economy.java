package net.milkbowl.vault.economy;

/**
 * Stand-in for Vault's Economy: only the deposit that the listeners make.
 */
public interface Economy {

	EconomyResponse depositPlayer(String playerName, double amount);
}
