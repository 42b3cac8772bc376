/*
 * Wraps one player for warp operations on the shared warps YAML. Each warp is a child of the Warps
 * section holding World, X, Y and Z. setWarp and delWarp save the file through WarpConfig after
 * each change. The message helpers colour config text and fill the {player} and {warp}
 * placeholders.
 */
package me.lanmevan.Warps.Managers;

import me.lanmevan.Warps.Warps;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class Manager {

	
	private Player p;
	
	public Warps warp = Warps.getInstance();
	
	public Manager(Player p) {
		this.p = p;
	}
	
	
	public void setWarp(String warpName) {
		Location location = p.getLocation();
		warp.getSpecialConfig().getConfigurationSection("Warps").createSection(warpName);
	    // The world is stored by name; tpWarp turns it back into a World with Bukkit.getWorld.
	    warp.getSpecialConfig().set("Warps." + warpName + ".World", location.getWorld().getName());
	    // Only the position is stored, so tpWarp builds its Location with default yaw and pitch.
	    warp.getSpecialConfig().set("Warps." + warpName + ".X", location.getX());
	    warp.getSpecialConfig().set("Warps." + warpName + ".Y", location.getY());
	    warp.getSpecialConfig().set("Warps." + warpName + ".Z", location.getZ());
	    WarpConfig.saveYamls();
	}
	
	public void tpWarp(String warpName) {
		
		final World world = Bukkit.getWorld(warp.getSpecialConfig().getString("Warps." + warpName + ".World"));
	    // Read as doubles, so whole numbers typed into the file by hand work too.
	    final double x = warp.getSpecialConfig().getDouble("Warps." + warpName + ".X");
	    final double y = warp.getSpecialConfig().getDouble("Warps." + warpName + ".Y");
	    final double z = warp.getSpecialConfig().getDouble("Warps." + warpName + ".Z");
	    final Location location = new Location(world, x, y, z);
	    p.teleport(location);
	}
	
	public void delWarp(String warpName) {
		
		// Setting the warp's path to null removes its whole section.
		warp.getSpecialConfig().set("Warps." + warpName, null);
	    WarpConfig.saveYamls();
	}
	
	public boolean getWarp(String warpName) {
		return warp.getSpecialConfig().getConfigurationSection("Warps.").contains(warpName);
	}
	
	public void getLista() {
		
	    String warps = "";
		for (String s : warp.getSpecialConfig().getConfigurationSection("Warps.").getKeys(false)) {
		     // Only names after the first get a separator, e.g. keys a and b give "a§8, §7b".
		     warps = warps.equals("") ? s : warps + "§8, §7" + s;
		}
		p.sendMessage("§cLista de Warps: §7" + warps);
	}
	
	public String toString(String warpName) {
		// Returns the section's last path element, which is the stored warp name; the warp must
		// exist.
		return warp.getSpecialConfig().getConfigurationSection("Warps." + warpName).getName();
	}

	/**
	 * Needs the warp to exist, because toString looks up its section to fill {warp}.
	 */
	public void replaceAll(String msg, String warpName) {
		p.sendMessage(msg.replace("&", "§")
				.replace("{player}", p.getName())
				.replace("{warp}", toString(warpName)));
	}
	
	public void replaceHalf(String msg) {
		p.sendMessage(msg.replace("&", "§")
				.replace("{player}", p.getName()));
	}
}
