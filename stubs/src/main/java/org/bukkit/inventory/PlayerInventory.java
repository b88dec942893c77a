// Stand-in of the Bukkit API.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;

public interface PlayerInventory {

	/**
	 * Stores copies of the items; gives back, by argument index, what did not fit.
	 */
	HashMap<Integer, ItemStack> addItem(ItemStack... items);

	/**
	 * Takes out every stack of the material.
	 */
	void remove(Material material);
}
