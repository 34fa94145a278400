package net.milkbowl.vault.economy;

/**
 * Stand-in for Vault's EconomyResponse: a transaction succeeded unless it carries an error message.
 */
public class EconomyResponse {
	public final String errorMessage;

	public EconomyResponse(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public boolean transactionSuccess() {
		return errorMessage == null;
	}
}
