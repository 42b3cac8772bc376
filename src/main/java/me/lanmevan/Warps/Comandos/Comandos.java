/*
 * Handles the /warp command, for players only. With no arguments it sends a configured multi-line
 * message. One name that isn't a subcommand teleports the player to that warp, if it exists and
 * the player holds warps.ir.<name>. The set, del and list subcommands create, remove or list
 * warps. Each branch builds a fresh Manager for the player, which reads and writes the shared warp
 * YAML and sends text from the plugin config's Mensagens section.
 */
package me.lanmevan.Warps.Comandos;

import java.util.Set;

import me.lanmevan.Warps.Managers.Manager;
import me.lanmevan.Warps.Warps;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Comandos implements CommandExecutor
{
  Set<String> warps = Warps.getInstance().getSpecialConfig().getConfigurationSection("Warps").getKeys(false);
  Object[] listWarps = warps.toArray();
  
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    // Non-player senders get no reply, since teleporting and setting a warp both need the sender's
    // location.
    if (!(sender instanceof Player)) {
      return false;
    }
    Player p = (Player)sender;
    if (cmd.getName().equalsIgnoreCase("warp"))
    {
      if (args.length == 0) {
        // Mensagens.1 is read as a list, and each entry is sent as its own chat line with & turned
        // into colour codes and {player} filled.
        for (String s : Warps.getInstance().getConfig().getStringList("Mensagens.1")) {
          p.sendMessage(s.replace("&", "§").replace("{player}", p.getName()));
        }
        return false;
      }
      // The words list, set and del are reserved, so a warp stored under one of them can't be
      // reached with /warp <name>.
      if ((args.length == 1) && (!args[0].equalsIgnoreCase("list")) && (!args[0].equalsIgnoreCase("set")) && (!args[0].equalsIgnoreCase("del"))) {
        if (!new Manager(p).getWarp(args[0]))
        {
          new Manager(p).replaceHalf(Warps.getInstance().getConfig().getString("Mensagens.2"));
          return false;
        }
        // The permission node is warps.ir plus the stored section name, e.g. warps.ir.spawn for
        // /warp spawn.
        if (p.hasPermission("warps.ir." + new Manager(p).toString(args[0])))
        {
          new Manager(p).tpWarp(args[0]);
          new Manager(p).replaceAll(Warps.getInstance().getConfig().getString("Mensagens.3"), args[0]);
          return false;
        }
        new Manager(p).replaceAll(Warps.getInstance().getConfig().getString("Mensagens.4"), args[0]);
      }
      if (args[0].equalsIgnoreCase("set"))
      {
        if (!p.hasPermission("warps.admin"))
        {
          new Manager(p).replaceHalf(Warps.getInstance().getConfig().getString("Mensagens.11"));
          return false;
        }
        // Set takes exactly one name; any other argument count gets the usage text from
        // Mensagens.7.
        if (args.length == 2)
        {
          Manager m = new Manager(p);
          // An existing name is refused with Mensagens.6, so set never overwrites a warp.
          if (m.getWarp(args[1]))
          {
            new Manager(p).replaceAll(Warps.getInstance().getConfig().getString("Mensagens.6"), args[1]);
            return false;
          }
          m.setWarp(args[1]);
          new Manager(p).replaceAll(Warps.getInstance().getConfig().getString("Mensagens.5"), args[1]);
        }
        else
        {
          new Manager(p).replaceHalf(Warps.getInstance().getConfig().getString("Mensagens.7"));
        }
      }
      if (args[0].equalsIgnoreCase("del"))
      {
        if (!p.hasPermission("warps.admin"))
        {
          new Manager(p).replaceHalf(Warps.getInstance().getConfig().getString("Mensagens.12"));
        }
        else if (args.length == 2)
        {
          Manager m = new Manager(p);
          if (m.getWarp(args[1]))
          {
            m.delWarp(args[1]);
            // Uses replaceHalf because replaceAll fills {warp} by looking up the warp's section,
            // which delWarp has just removed.
            new Manager(p).replaceHalf(Warps.getInstance().getConfig().getString("Mensagens.8"));
          }
          else
          {
            new Manager(p).replaceHalf(Warps.getInstance().getConfig().getString("Mensagens.9"));
          }
        }
        else
        {
          new Manager(p).replaceHalf(Warps.getInstance().getConfig().getString("Mensagens.10"));
        }
      }
      if (args[0].equalsIgnoreCase("list")) {
        new Manager(p).getLista();
      }
    }
    return false;
  }
}
