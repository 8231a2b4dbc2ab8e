/*
 * Answers a chat command for players only, following the same flow as the hola handler but keyed
 * to the name autodetector. It refuses non-player senders, then plays a sound and two particle
 * effects. After that it sends a framed block of chat lines made of question-and-answer pairs
 * about the plugin, with credit lines at the top and bottom.
 */
package me.Sebas.cmds;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Help implements CommandExecutor {

	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
		// Non-players are turned away before the cast to Player, which would otherwise throw a
		// ClassCastException.
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only a player can run this command.");
			return true;
		}
		Player p = (Player) sender;
// A case-insensitive name check, so an executor registered for other commands stays silent for
// them.
if(cmd.getName().equalsIgnoreCase("autodetector")){
			
			// Volume 10 and pitch 1, with effect data 100, all centred on where the player stands.
			p.playSound(p.getLocation(), Sound.ANVIL_LAND, 10, 1);
			p.playEffect(p.getLocation(), Effect.MOBSPAWNER_FLAMES, 100);
			p.playEffect(p.getLocation(), Effect.SMOKE, 100);
			p.sendMessage(ChatColor.GRAY + "["+ ChatColor.GREEN + "AutoDetector" + ChatColor.GRAY + "] " + ChatColor.YELLOW+ "All Rights Reserved By DevAlpha And DevBeta! 2014.");
			p.sendMessage(ChatColor.GRAY + "["+ ChatColor.GREEN + "AutoDetector" + ChatColor.GRAY + "] " + ChatColor.AQUA+ "AutoDetector Plugin , made by:" );
			p.sendMessage(ChatColor.AQUA + "DevAlphaChannel" + ChatColor.YELLOW + " And " + ChatColor.GOLD + "DevBeta!");
			p.sendMessage(ChatColor.GOLD + "  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - ");
			// Between the two gold rules, each line pairs a blue question with its answer in aqua
			// or green.
			p.sendMessage(ChatColor.BLUE + "What This Plugin Does?: " + ChatColor.AQUA + "Detects when a player joins the Server and when he leave's it, And you can customize/change all the staff in Config.yml!");
			p.sendMessage(ChatColor.BLUE + "What About Is This Plugin?: " + ChatColor.GREEN + "This plugin is like a hub plugin , but with some different things to the others");
			p.sendMessage(ChatColor.BLUE + "Where Can I Get Updates?: " + ChatColor.GREEN + "We did our best to use 'AutoUpdater' Support but we can't... so you can download the newest version here: ");
			p.sendMessage(ChatColor.AQUA + "dev.bukkit.org/bukkit-plugins/autodetector/");
			p.sendMessage(ChatColor.BLUE + "Can I Help With The Code?: " + ChatColor.GREEN + "Yes!! You can give ideas or help with the code!");
			p.sendMessage(ChatColor.GOLD + "  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - ");
			p.sendMessage(ChatColor.GRAY + "["+ ChatColor.GREEN + "AutoDetector" + ChatColor.GRAY + "] " + ChatColor.YELLOW+ "All Rights Reserved By DevAlpha And DevBeta 2014.");

			
		}
		// Returning true in every path tells Bukkit the command was handled, so no usage message
		// is ever printed.
		return true;
		
	}
}
