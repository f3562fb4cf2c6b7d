// Stand-in of Minecraft.
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.ChatFormatting;

/** Translated with the loaded en_us lang files; styles are not shown. */
public class MutableComponent implements Component {
	public static final Map<String, String> LANG = new HashMap<>();
	private final String text;
	private final Object[] args;
	private final List<Component> siblings = new ArrayList<>();

	/** A translation key with its arguments, or literal text when args is null. */
	MutableComponent(String text, Object[] args) { this.text = text; this.args = args; }
	public MutableComponent append(Component sibling) { siblings.add(sibling); return this; }
	public MutableComponent withStyle(Style style) { return this; }
	public MutableComponent withStyle(ChatFormatting format) { return this; }

	@Override
	public String getString() {
		StringBuilder out = new StringBuilder(args == null ? text : String.format(Locale.ROOT, LANG.getOrDefault(text, text),
				Arrays.stream(args).map(arg -> arg instanceof Component c ? c.getString() : arg).toArray()));
		siblings.forEach(sibling -> out.append(sibling.getString()));
		return out.toString();
	}
}
