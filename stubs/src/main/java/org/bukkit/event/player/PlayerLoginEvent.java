// Stand-in for the Bukkit API: a player logs in; the player is refused unless the result ends ALLOWED.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerLoginEvent extends PlayerEvent {
	public enum Result { ALLOWED, KICK_FULL, KICK_BANNED }

	private Result result;

	public PlayerLoginEvent(Player player, Result result) {
		super(player);
		this.result = result;
	}

	public Result getResult() {
		return result;
	}

	public void allow() {
		result = Result.ALLOWED;
	}
}
