// Stand-in for the Bukkit API's Server and for the Minecraft server itself: main() loads a plug-in's
// jar through its plugin.yml, enables it, then plays the logins, quits and commands typed on the console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerLoginEvent.Result;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final int maxPlayers;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private JavaPlugin plugin;
	private final CommandSender console = new CommandSender() {
		public String getName() {
			return "CONSOLE";
		}

		public void sendMessage(String message) {
			System.out.println(message);
		}
	};

	public Server(int maxPlayers) {
		this.maxPlayers = maxPlayers;
		// Each new server replaces the static one here; Bukkit refuses to set its server a second
		// time.
		Bukkit.server = this;
	}

	/** Started as: java -jar stand-in.jar PLUGIN_JAR [MAX_PLAYERS] */
	public static void main(String[] args) throws Exception {
		Server server = new Server(args.length > 1 ? Integer.parseInt(args[1]) : 20);
		server.load(new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }), new File("plugins"));
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
		String line;
		do {
			line = console.readLine();
		} while (server.handle(line == null ? "stop" : line));
	}

	@SuppressWarnings("unchecked")
	public void load(ClassLoader loader, File pluginsFolder) throws Exception {
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		for (Object name : ((Map<String, Object>) description.getOrDefault("commands", Map.of())).keySet()) {
			commands.put(name.toString().toLowerCase(), new PluginCommand(name.toString()));
		}
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
		plugin.onEnable();
	}

	/** Plays one console line; false once the server stops. */
	public boolean handle(String line) throws Exception {
		String[] words = line.trim().split(" +");
		if (words[0].equals("stop")) {
			plugin.onDisable();
			return false;
		} else if (words[0].equals("join")) {
			Player player = new Player(words[1], new HashSet<>(Arrays.asList(words).subList(2, words.length)));
			PlayerLoginEvent login = new PlayerLoginEvent(player, players.size() >= maxPlayers ? Result.KICK_FULL : Result.ALLOWED);
			pluginManager.callEvent(login);
			if (login.getResult() != Result.ALLOWED) {
				System.out.println(player.getName() + " was refused: " + login.getResult());
				return true;
			}
			players.put(player.getName(), player);
			PlayerJoinEvent join = new PlayerJoinEvent(player, ChatColor.YELLOW + player.getName() + " joined the game");
			pluginManager.callEvent(join);
			if (join.getJoinMessage() != null) {
				broadcastMessage(join.getJoinMessage());
			}
		} else if (words[0].equals("quit") && players.containsKey(words[1])) {
			PlayerQuitEvent quit = new PlayerQuitEvent(players.remove(words[1]), ChatColor.YELLOW + words[1] + " left the game");
			pluginManager.callEvent(quit);
			if (quit.getQuitMessage() != null) {
				broadcastMessage(quit.getQuitMessage());
			}
		} else if (!players.containsKey(words[0]) && !words[0].equals("console")) {
			System.out.println("Unknown player or console line: " + line);
		} else {
			String label = words.length > 1 && words[1].startsWith("/") ? words[1].substring(1) : "";
			PluginCommand command = getPluginCommand(label);
			if (command == null) {
				System.out.println("Unknown command: " + line);
			} else {
				command.execute(words[0].equals("console") ? console : players.get(words[0]), label, Arrays.copyOfRange(words, 2, words.length));
			}
		}
		return true;
	}

	public String getServerName() {
		return "Stand-in Server";
	}

	/**
	 * Returns nothing here, while Bukkit returns how many players received the message.
	 */
	public void broadcastMessage(String message) {
		players.values().forEach(player -> player.sendMessage(message));
		System.out.println(message);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}
}
