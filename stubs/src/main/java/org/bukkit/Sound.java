// Stand-in for the Bukkit API: the sounds that the plug-in plays.
package org.bukkit;

public enum Sound { CAT_MEOW, ANVIL_LAND }
