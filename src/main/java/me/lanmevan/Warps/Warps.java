/*
 * Plugin entry point. onEnable stores the singleton, loads warps.yml, writes default messages,
 * then registers Comandos for /warp. That order matters: Comandos reads getSpecialConfig in its
 * field initializer, and Manager reads getInstance.
 */
package me.lanmevan.Warps;

import java.util.Arrays;

import me.lanmevan.Warps.Comandos.Comandos;
import me.lanmevan.Warps.Managers.WarpConfig;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Warps extends JavaPlugin {

	private static Warps instance;

	public static Warps getInstance() {
		return instance;
    }

    /**
     * Returns the warp store, which is kept apart from getConfig, where the messages live.
     */
    public FileConfiguration getSpecialConfig() {
        return WarpConfig.warps;
    }
    
	public void onEnable() {
		instance = this;
		
		WarpConfig.createFiles();
		this.saveConfiguration();
		
		
		
		getCommand("warp").setExecutor(new Comandos());
	}
	
	
	  public void saveConfiguration()
	  {
	    getConfig().options().copyDefaults(true);
	    // Writes the bundled config.yml to disk only when no file exists yet.
	    saveDefaultConfig();
	    // Defaults are written only when the whole Mensagens section is missing; a section lacking
	    // single keys is left as it is.
	    if (getConfig().getConfigurationSection("Mensagens") == null)
	    {
	      getConfig().createSection("Mensagens");

          // Mensagens.1 must be a list, since Comandos reads it with getStringList.
          getConfig().set("Mensagens.1", Arrays.asList("Olá", "Olá"));
	      getConfig().set("Mensagens.2", "A warp não existe!");
	      getConfig().set("Mensagens.3", "Você foi teletransportado com sucesso!");
	      getConfig().set("Mensagens.4", "Você não tem permissão para isto!");
	      getConfig().set("Mensagens.5", "Warp setada com sucesso!");
	      getConfig().set("Mensagens.6", "Já existe uma warp com este nome!");
	      getConfig().set("Mensagens.7", "Digite /warp set nome");
	      getConfig().set("Mensagens.8", "Warp deletada com sucesso!");
	      getConfig().set("Mensagens.9", "A warp não existe!");
	      getConfig().set("Mensagens.10", "Digite /warp del nome");
	      getConfig().set("Mensagens.11", "Você não tem permissão para isto!");
	      getConfig().set("Mensagens.12", "Você não tem permissão para isto!");
	      saveConfig();
	    }
	  }
}
