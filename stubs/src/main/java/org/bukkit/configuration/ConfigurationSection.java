// Stand-in for the Bukkit API.
package org.bukkit.configuration;

import java.util.List;
import java.util.Set;

public interface ConfigurationSection {
	Set<String> getKeys(boolean deep);

	boolean contains(String path);

	String getName();

	ConfigurationSection createSection(String path);

	ConfigurationSection getConfigurationSection(String path);

	Object get(String path);

	void set(String path, Object value);

	String getString(String path);

	List<String> getStringList(String path);

	double getDouble(String path);
}
