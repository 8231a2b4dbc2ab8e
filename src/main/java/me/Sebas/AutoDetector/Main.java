/*
 * Announces player joins and quits on a Bukkit server with rank-labelled, colour-coded chat lines,
 * and lets some players past a full server. onEnable loads the config, binds two commands and
 * registers this same object as the event listener, so the three handlers only fire after it has
 * run. Every message is rebuilt on each event from config keys: Prefix, Rank1 to Rank5,
 * PlayerJoinMessage, JoinMessage and LeaveMessage. Rank is decided only by the permissions
 * autodetector.rank1 to autodetector.rank5, checked one after another.
 */
package me.Sebas.AutoDetector;

import me.Sebas.cmds.CopyOfHelp;
import me.Sebas.cmds.Help;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Acts as both the plugin entry point and the listener, so the handlers read config through this
 * plugin's getConfig().
 */
public class Main extends JavaPlugin implements Listener{
    
    public void onEnable(){
        System.out.println(ChatColor.GOLD + "[AutoDetector] " + ChatColor.AQUA + "Has Been Enabled Correctly!");
        System.out.println(ChatColor.GOLD + Bukkit.getServerName() + ChatColor.WHITE + "is now running with:");
        System.out.println("AutoDetector Plugin V1.2.1" + " , Made by DevOne and DevTwo");
        // copyDefaults(true) merges the defaults from the bundled config.yml into the loaded
        // config, and saveConfig then writes the merged result to disk, so a fresh server gets a
        // complete file.
        getConfig().options().copyDefaults(true);
        saveConfig();
        // getCommand returns null for a command not declared in plugin.yml, so both commands must
        // be listed there or enabling fails here.
        this.getCommand("autodetector").setExecutor(new Help());
        this.getCommand("hola").setExecutor(new CopyOfHelp());
        // Without this registration none of the @EventHandler methods below is ever called.
        this.getServer().getPluginManager().registerEvents(this, this);
        
        
        
    }
    
    public void onDisable(){
        System.out.println(ChatColor.GOLD + "[AutoDetector] " + ChatColor.AQUA + "Has Been Disabled Correctly!");
    }
   
    /**
     * On join, each of the five rank blocks, for a player holding its permission, sends the joining
     * player a personal line and broadcasts a rank-labelled line to everyone online.
     */
    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent e){
        Player p = e.getPlayer();
  
        //Rank 1
       if (p.hasPermission("autodetector.rank1")) {
           // A null join message stops the server's default join line, so only the custom lines
           // below appear.
           e.setJoinMessage(null);
           
 
    // Example: with Prefix "AD", a player named Steve sees "[AD] Steve " followed by the
    // PlayerJoinMessage value. A key absent from the config is concatenated as the text null.
    p.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + this.getConfig().getString("Prefix") + ChatColor.GRAY + "] "+ ChatColor.GREEN + p.getName() + ChatColor.GRAY + " " +  ChatColor.RED + this.getConfig().getString("PlayerJoinMessage"));
    // Example: with Prefix "AD" and Rank1 "Admin", everyone sees "[AD] Admin Steve " followed by
    // the JoinMessage value, with the rank in bold red and the name in green.
    Bukkit.broadcastMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + this.getConfig().getString("Prefix") + ChatColor.GRAY + "] "+ ChatColor.RED + ChatColor.BOLD + this.getConfig().getString("Rank1") + ChatColor.GRAY + " " + ChatColor.GREEN + p.getName() + ChatColor.GRAY + " " + ChatColor.RED + this.getConfig().getString("JoinMessage"));
       }
    
    //Rank 2
  if (p.hasPermission("autodetector.rank2")) {
           e.setJoinMessage(null);
           
  // These blocks are separate ifs, not else-ifs, so a player holding rank1 and rank2 gets two
  // personal lines, and two broadcasts go out, one per held rank.
  p.sendMessage(ChatColor.GRAY + "["+ ChatColor.GOLD + this.getConfig().getString("Prefix") + ChatColor.GRAY + "] "+ ChatColor.GREEN + p.getName() + ChatColor.GRAY + " " +  ChatColor.RED + this.getConfig().getString("PlayerJoinMessage"));
  Bukkit.broadcastMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + this.getConfig().getString("Prefix") + ChatColor.GRAY + "] "+ ChatColor.RED + ChatColor.BOLD + this.getConfig().getString("Rank2") +ChatColor.GRAY +  " " + ChatColor.GREEN + p.getName() + ChatColor.GRAY + " " + ChatColor.RED + this.getConfig().getString("JoinMessage"));
       }
  
    //Rank 3
  if (p.hasPermission("autodetector.rank3")) {
           e.setJoinMessage(null);
           
    
    p.sendMessage(ChatColor.GRAY + "["+ ChatColor.GOLD + this.getConfig().getString("Prefix") + ChatColor.GRAY + "] "+ ChatColor.GREEN + p.getName() + ChatColor.GRAY + " " + ChatColor.RED + this.getConfig().getString("PlayerJoinMessage"));
    Bukkit.broadcastMessage(ChatColor.GRAY + "["+ ChatColor.GOLD + this.getConfig().getString("Prefix") + ChatColor.GRAY + "] "+ ChatColor.RED + ChatColor.BOLD + this.getConfig().getString("Rank3")+ ChatColor.GRAY + " " + ChatColor.GREEN + p.getName() + ChatColor.GRAY + " " +  ChatColor.RED + this.getConfig().getString("JoinMessage")); 
       }        
    
   //Rank 4
    if (p.hasPermission("autodetector.rank4")) {
           e.setJoinMessage(null);
    p.sendMessage(ChatColor.GRAY + "["+ ChatColor.GOLD + this.getConfig().getString("Prefix") + ChatColor.GRAY + "] "+ ChatColor.GREEN + p.getName() + ChatColor.GRAY + " " + ChatColor.RED + this.getConfig().getString("PlayerJoinMessage"));
    Bukkit.broadcastMessage(ChatColor.GRAY + "["+ ChatColor.GOLD + this.getConfig().getString("Prefix") + ChatColor.GRAY + "] "+ ChatColor.RED + ChatColor.BOLD + this.getConfig().getString("Rank4")+ ChatColor.GRAY + " " + ChatColor.GREEN + p.getName() + ChatColor.GRAY + " " + ChatColor.RED + this.getConfig().getString("JoinMessage")); 
       }            
    
    //Rank 5 (Cat Meow)
    
    if (p.hasPermission("autodetector.rank5")) {
               // Player.playSound plays only to this player, here at volume 10 and pitch 1, before
               // the messages are sent.
               p.playSound(p.getLocation(), Sound.CAT_MEOW, 10, 1);
    // This clears the default join message for a rank5 holder, as each block above does for its rank.
    e.setJoinMessage(null);
     
    p.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + this.getConfig().getString("Prefix") + ChatColor.GRAY + "] " + ChatColor.GREEN + p.getName() + ChatColor.GRAY + " " + ChatColor.RED + this.getConfig().getString("PlayerJoinMessage"));
    Bukkit.broadcastMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + this.getConfig().getString("Prefix") + ChatColor.GRAY + "] " + ChatColor.RED + ChatColor.BOLD + this.getConfig().getString("Rank5") + ChatColor.GRAY + " " + ChatColor.GREEN + p.getName() + ChatColor.GRAY + " " +  ChatColor.RED + this.getConfig().getString("JoinMessage")); 
       }
    
 
    }
   /**
    * On quit, each rank block whose permission the player holds broadcasts a rank-labelled leave
    * line built from the same Prefix key and the LeaveMessage key.
    */
   @EventHandler
    public void onPlayerLeave(PlayerQuitEvent e){
        Player p = e.getPlayer();
    
    //Rank 1
    if (p.hasPermission("autodetector.rank1")) {
        // Clearing the quit message suppresses the server's default leave line. Unlike on join, no
        // personal line is sent, only the broadcast.
        e.setQuitMessage(null);
    
    // As on join, each held rank permission adds its own broadcast, so a player with several rank
    // permissions produces several leave lines.
    Bukkit.broadcastMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + this.getConfig().getString("Prefix") + ChatColor.GRAY + "] "+ ChatColor.RED + ChatColor.BOLD + this.getConfig().getString("Rank1")  + ChatColor.GRAY + " " + ChatColor.GREEN + p.getName() + ChatColor.GRAY + " " + ChatColor.RED + this.getConfig().getString("LeaveMessage")); 
    }
    
    //Rank 2
    if (p.hasPermission("autodetector.rank2")) {
        e.setQuitMessage(null);
    
    Bukkit.broadcastMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + this.getConfig().getString("Prefix") + ChatColor.GRAY + "] "+ ChatColor.RED + ChatColor.BOLD + this.getConfig().getString("Rank2")  + ChatColor.GRAY + " " + ChatColor.GREEN + p.getName() + ChatColor.GRAY + " " + ChatColor.RED + this.getConfig().getString("LeaveMessage")); 
    }
    
    //Rank 3
    
    if (p.hasPermission("autodetector.rank3")) {
        e.setQuitMessage(null);
    Bukkit.broadcastMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + this.getConfig().getString("Prefix") + ChatColor.GRAY + "] "+ ChatColor.RED + ChatColor.BOLD + this.getConfig().getString("Rank3")  + ChatColor.GRAY + " " + ChatColor.GREEN + p.getName() + ChatColor.GRAY + " " + ChatColor.RED + this.getConfig().getString("LeaveMessage"));
    }
    
    //Rank 4
    if (p.hasPermission("autodetector.rank4")) {
        e.setQuitMessage(null);
    Bukkit.broadcastMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + this.getConfig().getString("Prefix") + ChatColor.GRAY + "] "+ ChatColor.RED + ChatColor.BOLD + this.getConfig().getString("Rank4")  + ChatColor.GRAY + " " + ChatColor.GREEN + p.getName() + ChatColor.GRAY + " " + ChatColor.RED + this.getConfig().getString("LeaveMessage")); 
    }
    
    //Rank 5
    
    if (p.hasPermission("autodetector.rank5")) {
        e.setQuitMessage(null);
    
    Bukkit.broadcastMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + this.getConfig().getString("Prefix") + ChatColor.GRAY + "] "+ ChatColor.RED + ChatColor.BOLD + this.getConfig().getString("Rank5")  + ChatColor.GRAY + " " + ChatColor.GREEN + p.getName() + ChatColor.GRAY + " " + ChatColor.RED + this.getConfig().getString("LeaveMessage")); 
    }
    
    
    }
    /**
     * Login fires before join; overriding the result here decides whether the join handler runs at
     * all.
     */
    @EventHandler
    public void onPlayerLogin(PlayerLoginEvent e) {
                        // Only a KICK_FULL result is overridden; bans, whitelist and other kick
                        // reasons pass through unchanged even for autodetector.joinfull holders.
                        if ((e.getResult() == PlayerLoginEvent.Result.KICK_FULL) && e.getPlayer().hasPermission("autodetector.joinfull")) {
                               // allow() sets the result to ALLOWED, letting the player in past
                               // the player limit.
                               e.allow();
                        } 
    }

}
