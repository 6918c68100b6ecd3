// Stand-in for the Bukkit 1.8 server API, not the real one.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

// keeps its values as plain YAML data: name, lore, enchants (by name), and for its kinds colour and skull owner
public class ItemMeta implements Cloneable {

	Map<String, Object> data = new LinkedHashMap<String, Object>();

	public void setDisplayName(String name) {
		data.put("name", name);
	}

	public String getDisplayName() {
		return (String) data.get("name");
	}

	public void setLore(List<String> lore) {
		data.put("lore", new ArrayList<String>(lore));
	}

	@SuppressWarnings("unchecked")
	public List<String> getLore() {
		return data.containsKey("lore") ? new ArrayList<String>((List<String>) data.get("lore")) : null;
	}

	@SuppressWarnings("unchecked")
	public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
		Map<String, Object> enchants = new LinkedHashMap<String, Object>();
		if (data.containsKey("enchants")) {
			enchants.putAll((Map<String, Object>) data.get("enchants"));
		}
		enchants.put(ench.name(), level);
		data.put("enchants", enchants);
		return true;
	}

	// the meta's own values, as saved
	public Map<String, Object> serialize() {
		return data;
	}

	@Override
	public ItemMeta clone() {
		try {
			ItemMeta meta = (ItemMeta) super.clone();
			meta.data = new LinkedHashMap<String, Object>(data);
			return meta;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
