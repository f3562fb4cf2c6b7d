// Stand-in of NeoForge.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.UnmodifiableConfig;
import java.util.*;

/** Integer values in push/pop sections. */
public class ModConfigSpec {
	private final Map<List<String>, IntValue> values;

	private ModConfigSpec(Map<List<String>, IntValue> values) { this.values = values; }

	/** Loads the values; a missing value or one out of its range takes its default. */
	public void acceptConfig(UnmodifiableConfig config) {
		values.forEach((path, value) -> {
			long n = config.get(path) instanceof Number number ? number.longValue() : Long.MIN_VALUE;
			value.value = n >= value.min && n <= value.max ? (int) n : value.defaultValue;
		});
	}

	public static class Builder {
		private final List<String> path = new ArrayList<>();
		private final Map<List<String>, IntValue> values = new LinkedHashMap<>();

		/**
		 * Dropped here; NeoForge writes comments into the config file.
		 */
		public Builder comment(String comment) { return this; }
		public ModConfigSpec build() { return new ModConfigSpec(values); }
		public Builder push(String name) { path.add(name); return this; }
		public Builder pop() { path.remove(path.size() - 1); return this; }

		public IntValue defineInRange(String name, int defaultValue, int min, int max) {
			List<String> key = new ArrayList<>(path);
			key.add(name);
			values.put(key, new IntValue(defaultValue, min, max));
			return values.get(key);
		}
	}

	public static class IntValue {
		private final int defaultValue, min, max;
		private Integer value;

		IntValue(int defaultValue, int min, int max) { this.defaultValue = defaultValue; this.min = min; this.max = max; }

		public int get() {
			if (value == null) {
				throw new IllegalStateException("Cannot get config value before config is loaded.");
			}
			return value;
		}
	}
}
