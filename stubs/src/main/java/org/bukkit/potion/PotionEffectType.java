// Stand-in of the Bukkit API: the potion effects that AAlvoBex gives.
package org.bukkit.potion;

public enum PotionEffectType {
	BAD_OMEN, CONFUSION, FAST_DIGGING, GLOWING, HUNGER, INVISIBILITY, JUMP, LEVITATION, NIGHT_VISION, POISON, SLOW, SLOW_FALLING,
	WITHER
}
