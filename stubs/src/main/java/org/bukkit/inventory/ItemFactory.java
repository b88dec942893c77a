// Stand-in of the Bukkit API: makes the meta of a new item.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public interface ItemFactory {

	ItemMeta getItemMeta(Material material);
}
