// Stand-in of the Bukkit API: the state of a head block.
package org.bukkit.block;

public interface Skull extends BlockState {

	String getOwner();
}
