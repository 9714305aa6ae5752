// Stand-in for the Vault plug-in: registers an in-memory Economy with the ServicesManager;
// "/deposit <player> <amount>" adds money to a balance.
package net.milkbowl.vault;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Vault extends JavaPlugin implements Economy, CommandExecutor {

    private final Map<UUID, Double> balances = new HashMap<>();

    @Override
    public void onEnable() {
        getServer().getServicesManager().register(Economy.class, this);
        getCommand("deposit").setExecutor(this);
    }

    @Override
    public double getBalance(Player player) {
        return balances.getOrDefault(player.getUniqueId(), 0.0);
    }

    /**
     * Real Vault answers a withdrawal with an EconomyResponse; this stub returns a boolean, and
     * balances live only in memory, emptied on restart.
     */
    @Override
    public boolean withdrawPlayer(Player player, double amount) {
        if (amount > getBalance(player)) {
            return false;
        }
        balances.put(player.getUniqueId(), getBalance(player) - amount);
        return true;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player || args.length != 2) {
            sender.sendMessage("Usage from the console: /deposit <player> <amount>");
            return true;
        }
        Player player = getServer().getPlayer(args[0]);
        balances.merge(player.getUniqueId(), Double.parseDouble(args[1]), Double::sum);
        sender.sendMessage(String.format("%s now has $%,.2f", player.getName(), getBalance(player)));
        return true;
    }
}
