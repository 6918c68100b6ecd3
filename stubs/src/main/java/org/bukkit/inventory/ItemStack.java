// Stand-in for the Bukkit 1.8 server API, not the real one.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;

// two stacks are equal when type, amount, damage and meta are
public class ItemStack {

	private final Material type;
	private final int amount;
	private final short damage;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.damage = damage;
	}

	public Material getType() {
		return type;
	}

	// a copy, as in Bukkit: changes count once it is set again
	public ItemMeta getItemMeta() {
		if (meta != null) {
			return meta.clone();
		}
		if (type == Material.AIR) {
			return null;
		}
		if (type == Material.SKULL_ITEM) {
			return new SkullMeta();
		}
		// Other types get a plain ItemMeta here, while Bukkit gives kinds such as books, potions
		// and banners their own meta classes.
		return type.name().startsWith("LEATHER_") ? new LeatherArmorMeta() : new ItemMeta();
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta == null ? null : meta.clone();
	}

	/**
	 * Neither the level nor the item type is checked here; Bukkit throws IllegalArgumentException
	 * for an unsafe enchantment, which only addUnsafeEnchantment allows.
	 */
	public void addEnchantment(Enchantment ench, int level) {
		ItemMeta meta = getItemMeta();
		meta.addEnchant(ench, level, true);
		this.meta = meta;
	}

	@Override
	public ItemStack clone() {
		ItemStack item = new ItemStack(type, amount, damage);
		item.setItemMeta(meta);
		return item;
	}

	public Map<String, Object> serialize() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("type", type.name());
		if (amount != 1) {
			map.put("amount", amount);
		}
		if (damage != 0) {
			map.put("damage", (int) damage);
		}
		if (meta != null && !meta.serialize().isEmpty()) {
			map.put("meta", meta.serialize());
		}
		return map;
	}

	@SuppressWarnings("unchecked")
	public static ItemStack deserialize(Map<String, Object> map) {
		Number amount = (Number) map.get("amount"), damage = (Number) map.get("damage");
		ItemStack item = new ItemStack(Material.valueOf((String) map.get("type")), amount == null ? 1 : amount.intValue(), damage == null ? 0 : damage.shortValue());
		if (map.get("meta") != null) {
			item.meta = item.getItemMeta();
			item.meta.serialize().putAll((Map<String, Object>) map.get("meta"));
		}
		return item;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ItemStack && serialize().equals(((ItemStack) o).serialize());
	}

	@Override
	public int hashCode() {
		return serialize().hashCode();
	}

	@Override
	public String toString() {
		return serialize().toString();
	}
}
