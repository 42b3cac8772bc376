// Stand-in for the Bukkit API.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Paths are keys joined by '.'; split drops a last empty key, so "Warps." names Warps itself. */
public class MemorySection implements ConfigurationSection {
	private final Map<String, Object> values = new LinkedHashMap<>();
	private final String name;

	protected MemorySection(String name) {
		this.name = name;
	}

	/** The section's own keys; the plug-in asks for no deep ones. */
	public Set<String> getKeys(boolean deep) {
		return new LinkedHashSet<>(values.keySet());
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public String getName() {
		return name;
	}

	public ConfigurationSection createSection(String path) {
		String[] keys = path.split("\\.");
		MemorySection section = new MemorySection(keys[keys.length - 1]);
		set(path, section);
		return section;
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
	}

	public Object get(String path) {
		Object value = this;
		for (String key : path.split("\\."))
			value = value instanceof MemorySection ? ((MemorySection) value).values.get(key) : null;
		return value;
	}

	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		MemorySection section = this;
		for (int i = 0; i < keys.length - 1; i++) {
			Object child = section.values.get(keys[i]);
			if (!(child instanceof MemorySection))
				section.values.put(keys[i], child = new MemorySection(keys[i]));
			section = (MemorySection) child;
		}
		if (value == null)
			section.values.remove(keys[keys.length - 1]);
		else
			section.values.put(keys[keys.length - 1], value);
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		Object value = get(path);
		if (value instanceof List)
			for (Object o : (List<?>) value)
				list.add(String.valueOf(o));
		return list;
	}

	/**
	 * A missing or non-numeric value gives 0 here, whereas Bukkit would first consult a defaults
	 * section, which this stub does not have.
	 */
	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}
}
