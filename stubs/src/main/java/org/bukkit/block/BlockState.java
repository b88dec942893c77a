// Stand-in of the Bukkit API: what a block holds at one moment.
package org.bukkit.block;

import org.bukkit.Material;

public interface BlockState {

	Material getType();
}
