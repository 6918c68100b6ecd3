/*
 * Builds a matching set of four dyed leather armor pieces. Each piece gets the same color, lore
 * and enchantment, and its name is the given prefix plus the piece type.
 */
package utils;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class ArmorUtil {
	/**
	 * Returns a list in the order helmet, chestplate, leggings, boots, so index 0 is always the
	 * helmet. The name is joined without a space, so "Lapis " gives "Lapis Helmet" and "Lapis"
	 * gives "LapisHelmet". addEnchantment throws IllegalArgumentException if the enchantment
	 * cannot go on that piece or the level is out of its range.
	 */
	public ArrayList<ItemStack> CustomArmor(Color color, String name, List<String> lores, Enchantment ench, int level){
		ArrayList<ItemStack> items = new ArrayList<ItemStack>();

		ItemStack lhelm = new ItemStack(Material.LEATHER_HELMET);
		LeatherArmorMeta lhelmmeta = (LeatherArmorMeta)lhelm.getItemMeta();
		lhelmmeta.setColor(color);
		lhelmmeta.setDisplayName(name + "Helmet");
		lhelmmeta.setLore(lores);
		lhelm.setItemMeta(lhelmmeta);
		// The enchantment comes after setItemMeta. The meta was read before the enchantment
		// existed, so setting it later would replace the item's enchantments.
		lhelm.addEnchantment(ench, level);
		items.add(lhelm);

		ItemStack lchest = new ItemStack(Material.LEATHER_CHESTPLATE);
		LeatherArmorMeta lchestmeta = (LeatherArmorMeta)lchest.getItemMeta();
		lchestmeta.setColor(color);
		lchestmeta.setDisplayName(name + "Chestplate");
		lchestmeta.setLore(lores);
		lchest.setItemMeta(lchestmeta);
		lchest.addEnchantment(ench, level);
		items.add(lchest);

		ItemStack llegs = new ItemStack(Material.LEATHER_LEGGINGS);
		LeatherArmorMeta llegsmeta = (LeatherArmorMeta)llegs.getItemMeta();
		llegsmeta.setColor(color);
		llegsmeta.setDisplayName(name + "Leggings");
		llegsmeta.setLore(lores);
		llegs.setItemMeta(llegsmeta);
		llegs.addEnchantment(ench, level);
		items.add(llegs);

		ItemStack lboots = new ItemStack(Material.LEATHER_BOOTS);
		LeatherArmorMeta lbootsmeta = (LeatherArmorMeta)lboots.getItemMeta();
		lbootsmeta.setColor(color);
		lbootsmeta.setDisplayName(name + "Boots");
		lbootsmeta.setLore(lores);
		lboots.setItemMeta(lbootsmeta);
		lboots.addEnchantment(ench, level);
		items.add(lboots);

		return items;
	}
}
