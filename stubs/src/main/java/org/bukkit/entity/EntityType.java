// Stand-in of the Bukkit API.
package org.bukkit.entity;

public enum EntityType {
	BAT(Bat.class), BLAZE(Blaze.class), CAT(Cat.class), CHICKEN(Chicken.class), COW(Cow.class), CREEPER(Creeper.class),
	FIREWORK(Firework.class), GIANT(Giant.class), HORSE(Horse.class), LLAMA(Llama.class), MAGMA_CUBE(MagmaCube.class),
	OCELOT(Ocelot.class), PIG(Pig.class), RABBIT(Rabbit.class), SLIME(Slime.class), VILLAGER(Villager.class),
	VINDICATOR(Vindicator.class), WITCH(Witch.class), WITHER(Wither.class), WOLF(Wolf.class), ZOMBIE_HORSE(ZombieHorse.class);

	private final Class<? extends Entity> entityClass;

	EntityType(Class<? extends Entity> entityClass) {
		this.entityClass = entityClass;
	}

	public Class<? extends Entity> getEntityClass() {
		return entityClass;
	}
}
