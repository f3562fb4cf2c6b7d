// Stand-in of Minecraft.
package net.minecraft.nbt;

import java.util.*;

/** String entries only, printed as SNBT. */
public class CompoundTag {
	private final TreeMap<String, String> strings = new TreeMap<>();

	public boolean contains(String key) { return strings.containsKey(key); }
	public String getString(String key) { return strings.getOrDefault(key, ""); }
	public void putString(String key, String value) { strings.put(key, value); }
	public CompoundTag copy() { CompoundTag copy = new CompoundTag(); copy.strings.putAll(strings); return copy; }

	@Override
	public String toString() {
		StringJoiner out = new StringJoiner(",", "{", "}");
		// Values are not escaped here, unlike the game's SNBT, which escapes quotes and
		// backslashes.
		strings.forEach((key, value) -> out.add(key + ":\"" + value + "\""));
		return out.toString();
	}
}
