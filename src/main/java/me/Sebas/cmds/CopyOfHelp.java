/*
 * Answers a chat command for players only. A console or other non-player sender gets a red
 * refusal. A player who ran the command named hola gets a sound, two particle effects and a framed
 * block of chat lines that lists config keys with sample values.
 */
package me.Sebas.cmds;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CopyOfHelp implements CommandExecutor {

	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
		// The cast below needs a Player, so any other sender is stopped here, and returning true
		// still marks the command as handled.
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only a player can run this command.");
			return true;
		}
		Player p = (Player) sender;
// The name is matched case-insensitively, so HOLA or Hola also qualify, and any other command
// routed to this executor produces no output at all.
if(cmd.getName().equalsIgnoreCase("hola")){
			
			// Volume 10 and pitch 1, with data value 100 for both particle effects, all played at
			// the player's own location.
			p.playSound(p.getLocation(), Sound.ANVIL_LAND, 10, 1);
			p.playEffect(p.getLocation(), Effect.MOBSPAWNER_FLAMES, 100);
			p.playEffect(p.getLocation(), Effect.SMOKE, 100);
			p.sendMessage(ChatColor.GRAY + "["+ ChatColor.GREEN + "AutoDetector" + ChatColor.GRAY + "] " + ChatColor.YELLOW+ "All Rights Reserved By DevAlpha,DevBeta And DevGamma! 2014.");
			p.sendMessage(ChatColor.GRAY + "["+ ChatColor.GREEN + "AutoDetector" + ChatColor.GRAY + "] " + ChatColor.AQUA+ "AutoDetector Plugin , made by:" );
			p.sendMessage(ChatColor.AQUA + "DevAlphaChannel" + ChatColor.YELLOW + " And " + ChatColor.GOLD + "DevBeta!");
			p.sendMessage(ChatColor.GOLD + "  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -");
			// Each letter of the heading gets its own colour code before the plain .yml suffix.
			p.sendMessage(ChatColor.RED + "C"+ ChatColor.AQUA + "o" + ChatColor.BLUE + "n"+ ChatColor.GREEN + "f" + ChatColor.YELLOW + "i" + ChatColor.DARK_PURPLE + "g" + ChatColor.DARK_RED + ".yml");
			p.sendMessage(ChatColor.AQUA + "Prefix = [PREFIX]");
			p.sendMessage(ChatColor.AQUA + "LeaveMessage = [PREFIX] RANK PLAYER Leaved the server");
			p.sendMessage(ChatColor.AQUA + "Ranks = [PREFIX] RANK PLAYER JoinMessage/LeaveMessage");
			p.sendMessage(ChatColor.AQUA + "JoinMessage = [PREFIX] RANK PLAYER Joined the game");
			p.sendMessage(ChatColor.AQUA + "PlayerJoinMessage = [PREFIX] Welcome to the server! Hope you enjoy!");
			p.sendMessage(ChatColor.GOLD + "  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -");
			p.sendMessage(ChatColor.GRAY + "["+ ChatColor.GREEN + "AutoDetector" + ChatColor.GRAY + "] " + ChatColor.YELLOW+ "All Rights Reserved By DevAlpha,DevBeta And DevGamma! 2014.");

			
		}
		// Always true, so Bukkit never shows the command's usage text, even when the name did not
		// match.
		return true;
		
	}
}
