// Stand-in of the Bukkit API: the meta of a player head.
package org.bukkit.inventory.meta;

public interface SkullMeta extends ItemMeta {

	String getOwner();

	void setOwner(String owner);
}
