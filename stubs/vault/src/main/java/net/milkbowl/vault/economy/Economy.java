// Stand-in for Vault's Economy service: the players' balances.
package net.milkbowl.vault.economy;

import org.bukkit.entity.Player;

public interface Economy {

    double getBalance(Player player);

    /** Takes the amount from the player's balance; false, and nothing taken, when it is short. */
    boolean withdrawPlayer(Player player, double amount);
}
