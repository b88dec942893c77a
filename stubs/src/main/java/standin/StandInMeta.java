// Stand-in of a Minecraft server: the meta of any item, with a head's owner and a firework's effects.
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.FireworkEffect;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.SkullMeta;

class StandInMeta implements SkullMeta, FireworkMeta {

	// The lists are replaced, never changed in place, so a clone shares nothing that changes.
	private String displayName;
	private List<String> lore;
	private String owner;
	private List<FireworkEffect> effects = List.of();
	private int power;

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public List<String> getLore() {
		return lore == null ? null : new ArrayList<>(lore);
	}

	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<>(lore);
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public void addEffect(FireworkEffect effect) {
		List<FireworkEffect> added = new ArrayList<>(effects);
		added.add(effect);
		effects = added;
	}

	public void setPower(int power) {
		this.power = power;
	}

	private List<Object> values() {
		return Arrays.asList(displayName, lore, owner, effects, power);
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof StandInMeta meta && meta.values().equals(values());
	}

	@Override
	public int hashCode() {
		return values().hashCode();
	}

	@Override
	public StandInMeta clone() {
		try {
			return (StandInMeta) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
