// Stand-in of a Minecraft server: a player's 36 slots, stacks of up to 64.
package standin;

import java.util.HashMap;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

class StandInInventory implements PlayerInventory {

	final ItemStack[] slots = new ItemStack[36];

	/**
	 * Fills the like stacks first, then the empty slots.
	 */
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int i = 0; i < items.length; i++) {
			ItemStack item = items[i].clone();
			for (int pass = 0; pass < 2; pass++) {
				for (int slot = 0; slot < slots.length && item.getAmount() > 0; slot++) {
					if (pass == 1 && slots[slot] == null) {
						slots[slot] = item.clone();
						slots[slot].setAmount(0);
					}
					if (slots[slot] != null && slots[slot].isSimilar(item)) {
						// Every stack is capped at 64 here, whereas a Bukkit server caps each
						// stack at its material's maximum stack size, so tools stop at 1 and items
						// such as ender pearls at 16.
						int moved = Math.min(item.getAmount(), 64 - slots[slot].getAmount());
						slots[slot].setAmount(slots[slot].getAmount() + moved);
						item.setAmount(item.getAmount() - moved);
					}
				}
			}
			if (item.getAmount() > 0) {
				left.put(i, item);
			}
		}
		return left;
	}

	public HashMap<Integer, ItemStack> removeItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int i = 0; i < items.length; i++) {
			ItemStack item = items[i].clone();
			for (int slot = 0; slot < slots.length && item.getAmount() > 0; slot++) {
				if (slots[slot] != null && slots[slot].isSimilar(item)) {
					int moved = Math.min(item.getAmount(), slots[slot].getAmount());
					slots[slot].setAmount(slots[slot].getAmount() - moved);
					item.setAmount(item.getAmount() - moved);
					if (slots[slot].getAmount() == 0) {
						slots[slot] = null;
					}
				}
			}
			if (item.getAmount() > 0) {
				left.put(i, item);
			}
		}
		return left;
	}
}
