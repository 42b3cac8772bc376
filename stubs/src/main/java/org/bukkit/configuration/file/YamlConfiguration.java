// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration extends FileConfiguration {
	public String saveToString() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		// Unlike Bukkit, serializable objects are dumped unchanged, not as maps.
		return new Yaml(options).dump(toMap(this));
	}

	public void loadFromString(String contents) throws InvalidConfigurationException {
		try {
			Map<?, ?> map = new Yaml().load(contents);
			// Unlike Bukkit, every map becomes a section; none is deserialized.
			fill(this, map);
		} catch (YAMLException | ClassCastException e) {
			throw new InvalidConfigurationException(e);
		}
	}

	private static Map<String, Object> toMap(ConfigurationSection section) {
		Map<String, Object> map = new LinkedHashMap<>();
		for (String key : section.getKeys(false)) {
			Object value = section.get(key);
			map.put(key, value instanceof ConfigurationSection ? toMap((ConfigurationSection) value) : value);
		}
		return map;
	}

	private static void fill(ConfigurationSection section, Map<?, ?> map) {
		if (map != null)
			for (Map.Entry<?, ?> e : map.entrySet()) {
				String key = String.valueOf(e.getKey());
				if (e.getValue() instanceof Map)
					fill(section.createSection(key), (Map<?, ?>) e.getValue());
				else
					section.set(key, e.getValue());
			}
	}
}
