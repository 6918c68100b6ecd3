/*
 * Wraps one YAML file given by folder and name. The constructor loads the file, and a missing file
 * loads as an empty config. setValue changes only the in-memory copy until save writes it all out.
 * exist checks the disk, so it stays false after setValue until the first save.
 */
package utils;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;

public class FW {

	private File f;
	private YamlConfiguration c;
	
	public FW(String FilePath, String fileName) {
		f = new File(FilePath, fileName);
		c = YamlConfiguration.loadConfiguration(f);
	}
	
	/**
	 * Returns this so that calls can be chained. Setting null removes the key.
	 */
	public FW setValue(String ValuePath, Object Value) {
		c.set(ValuePath, Value);
		return this;
	}
	public Object getValue(String ValuePath) {
		return c.get(ValuePath);
	}
	public ItemStack getItemStack(String ValuePath) {
		return c.getItemStack(ValuePath);
	}
	public boolean exist() {
		return f.exists();
	}
	public void delete() {
		f.delete();
	}
	/**
	 * Returns 0 for a missing key.
	 */
	public int getInt(String ValuePath) {
		return c.getInt(ValuePath);
	}
	public Object getObject(String ValuePath) {
		return c.get(ValuePath);
	}
	public String getString(String ValuePath) {
		return c.getString(ValuePath);
	}
	/**
	 * Returns false for a missing key, never null.
	 */
	public Boolean getBoolean(String ValuePath) {
		return c.getBoolean(ValuePath);
	}
	public List<String> getStringList(String ValuePath) {
		return c.getStringList(ValuePath);
	}
	public ConfigurationSection getConfigurationSection(String Selection) {
		return c.getConfigurationSection(Selection);
	}
	
	/**
	 * Writes the whole in-memory config to the file, replacing what was there. Failures reach the
	 * caller as IOException.
	 */
	public FW save() throws IOException {
		c.save(f);
		return this;
	}
	
}
