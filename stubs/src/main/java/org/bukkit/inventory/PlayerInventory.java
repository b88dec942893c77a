// Stand-in of the Bukkit API.
package org.bukkit.inventory;

import java.util.HashMap;

public interface PlayerInventory {

	/**
	 * Stores copies of the items; gives back, by argument index, what did not fit.
	 */
	HashMap<Integer, ItemStack> addItem(ItemStack... items);

	/**
	 * Takes out the amount of each item from like stacks; gives back, by argument index, what was
	 * not there.
	 */
	HashMap<Integer, ItemStack> removeItem(ItemStack... items);
}
