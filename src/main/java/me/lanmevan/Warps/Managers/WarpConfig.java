/*
 * Loads and saves warps.yml in the plugin's data folder through static state. createFiles must run
 * first to set warpsFile and warps, which saveYamls and Warps.getSpecialConfig then use.
 */
package me.lanmevan.Warps.Managers;

import java.io.File;
import java.io.IOException;

import me.lanmevan.Warps.Warps;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class WarpConfig
{
  private static File warpsFile;
  public static FileConfiguration warps;
  
  public static void createFiles()
  {
    warpsFile = new File(Warps.getInstance().getDataFolder(), "warps.yml");
    if (!warpsFile.exists())
    {
      warpsFile.getParentFile().mkdirs();
      // On first run this copies the bundled warps.yml out of the plugin jar, without replacing
      // any existing file.
      Warps.getInstance().saveResource("warps.yml", false);
    }
    warps = new YamlConfiguration();
    try
    {
      warps.load(warpsFile);
    }
    catch (IOException|InvalidConfigurationException e)
    {
      // A failed load is only printed, leaving warps as an empty configuration.
      e.printStackTrace();
    }
  }
  
  public static void saveYamls()
  {
    try
    {
      warps.save(warpsFile);
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
  }
}
