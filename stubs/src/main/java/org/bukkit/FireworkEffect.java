// Stand-in of the Bukkit API: one burst of a firework.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public record FireworkEffect(boolean flicker, boolean trail, Type type, List<Color> colors, List<Color> fadeColors) {

	public enum Type {
		BALL_LARGE
	}

	public static Builder builder() {
		return new Builder();
	}

	public static final class Builder {

		private boolean flicker;
		private boolean trail;
		/**
		 * Null until set; Bukkit's builder starts at BALL.
		 */
		private Type type;
		private final List<Color> colors = new ArrayList<>();
		private final List<Color> fadeColors = new ArrayList<>();

		public Builder flicker(boolean flicker) {
			this.flicker = flicker;
			return this;
		}

		public Builder trail(boolean trail) {
			this.trail = trail;
			return this;
		}

		public Builder with(Type type) {
			this.type = type;
			return this;
		}

		public Builder withColor(Color color) {
			colors.add(color);
			return this;
		}

		public Builder withFade(Color color) {
			fadeColors.add(color);
			return this;
		}

		/**
		 * Builds even with no colour; Bukkit throws IllegalStateException then.
		 */
		public FireworkEffect build() {
			return new FireworkEffect(flicker, trail, type, List.copyOf(colors), List.copyOf(fadeColors));
		}
	}
}
