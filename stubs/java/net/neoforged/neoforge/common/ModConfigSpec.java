// Stand-in of NeoForge 21.1: integer values in push/pop sections.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.UnmodifiableConfig;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ModConfigSpec {
    private final Map<List<String>, IntValue> values;

    private ModConfigSpec(Map<List<String>, IntValue> values) {
        this.values = values;
    }

    /** Loads the values; a missing value or one out of its range takes its default. */
    public void acceptConfig(UnmodifiableConfig config) {
        values.forEach((path, value) -> {
            Object read = config.get(path);
            long n = read instanceof Number number ? number.longValue() : Long.MIN_VALUE;
            value.value = n >= value.min && n <= value.max ? (int) n : value.defaultValue;
        });
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final Map<List<String>, IntValue> values = new LinkedHashMap<>();

        public Builder comment(String comment) {
            return this;
        }

        public Builder push(String name) {
            path.add(name);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            List<String> key = new ArrayList<>(path);
            key.add(name);
            IntValue value = new IntValue(defaultValue, min, max);
            values.put(key, value);
            return value;
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(values);
        }
    }

    public static class IntValue {
        private final int defaultValue, min, max;
        private Integer value;

        IntValue(int defaultValue, int min, int max) {
            this.defaultValue = defaultValue;
            this.min = min;
            this.max = max;
        }

        public int get() {
            if (value == null) {
                throw new IllegalStateException("Cannot get config value before config is loaded.");
            }
            return value;
        }
    }
}
