// Stand-in of the Bukkit API: a stack of items of one type, with its meta.
package org.bukkit.inventory;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements Cloneable {

	private final Material type;
	private int amount;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	/**
	 * Gives a copy: a change to it applies once setItemMeta stores it.
	 */
	public ItemMeta getItemMeta() {
		return meta == null ? Bukkit.getItemFactory().getItemMeta(type) : meta.clone();
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta == null ? null : meta.clone();
		return true;
	}

	/**
	 * Same type and meta, whatever the amount.
	 */
	public boolean isSimilar(ItemStack other) {
		return other.type == type && other.getItemMeta().equals(getItemMeta());
	}

	@Override
	public ItemStack clone() {
		ItemStack copy = new ItemStack(type, amount);
		copy.setItemMeta(meta);
		return copy;
	}
}
