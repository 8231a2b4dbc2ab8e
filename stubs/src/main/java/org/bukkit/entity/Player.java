// Stand-in for the Bukkit API: an online player; what reaches the player is printed behind the name.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private final Set<String> permissions;
	private final Location location = new Location();

	public Player(String name, Set<String> permissions) {
		this.name = name;
		this.permissions = permissions;
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		// Only names given at join count here; Bukkit also applies permission defaults and
		// operator status.
		return permissions.contains(permission);
	}

	public Location getLocation() {
		return location;
	}

	public void sendMessage(String message) {
		System.out.println(name + ": " + message);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		System.out.println(name + " hears " + sound);
	}

	public void playEffect(Location location, Effect effect, int data) {
		System.out.println(name + " sees " + effect);
	}
}
