// Stand-in server's player: keeps and prints each message he gets, and where a teleport puts him.
package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class StandInPlayer implements Player {
	public final List<String> messages = new ArrayList<>();
	private final String name;
	private final List<String> permissions;
	private Location location;

	public StandInPlayer(String name, Location location, String... permissions) {
		this.name = name;
		this.location = location;
		this.permissions = Arrays.asList(permissions);
	}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println(message);
	}

	public String getName() {
		return name;
	}

	/**
	 * Only the exact names listed count; a Bukkit server would also apply permission defaults and
	 * operator status.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public Location getLocation() {
		return location;
	}

	public boolean teleport(Location to) {
		location = to;
		System.out.println("[teleport] " + to.getWorld().getName() + " " + to.getX() + " " + to.getY() + " " + to.getZ());
		return true;
	}
}
