// Stand-in for the Bukkit 1.8 server API, not the real one.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

// plain values are written as they are; an ItemStack or a Location as a map that names its class under "=="
public class YamlConfiguration extends ConfigurationSection {

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.isFile()) {
			try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
				Object root = read(new Yaml().load(reader));
				if (root instanceof ConfigurationSection) {
					config.getValues(false).putAll(((ConfigurationSection) root).getValues(false));
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return config;
	}

	public void save(File file) throws IOException {
		if (file.getParentFile() != null) {
			file.getParentFile().mkdirs();
		}
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(write(this), writer);
		}
	}

	private static Object write(Object value) {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		if (value instanceof ItemStack) {
			// Bukkit writes the full class name, org.bukkit.inventory.ItemStack, under this key.
			map.put("==", "ItemStack");
			map.putAll(((ItemStack) value).serialize());
		} else if (value instanceof Location) {
			map.put("==", "Location");
			map.putAll(((Location) value).serialize());
		} else if (value instanceof ConfigurationSection) {
			for (Map.Entry<String, Object> entry : ((ConfigurationSection) value).getValues(false).entrySet()) {
				map.put(entry.getKey(), write(entry.getValue()));
			}
		} else {
			return value;
		}
		return map;
	}

	@SuppressWarnings("unchecked")
	private static Object read(Object value) {
		if (!(value instanceof Map)) {
			return value;
		}
		Map<String, Object> map = (Map<String, Object>) value;
		if ("ItemStack".equals(map.get("=="))) {
			return ItemStack.deserialize(map);
		}
		if ("Location".equals(map.get("=="))) {
			return Location.deserialize(map);
		}
		// A map with any other "==" value becomes a plain section that keeps that key, whereas
		// Bukkit's loader fails on an unknown class.
		ConfigurationSection section = new ConfigurationSection();
		for (Map.Entry<?, Object> entry : map.entrySet()) {
			section.set(String.valueOf(entry.getKey()), read(entry.getValue()));
		}
		return section;
	}
}
