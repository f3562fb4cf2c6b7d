// Stand-in of Minecraft.
package net.minecraft.network.codec;

import java.util.function.*;

public record StreamCodec<B, V>(Function<B, V> decoder, BiConsumer<B, V> encoder) {
	public <O> StreamCodec<B, O> map(Function<? super V, ? extends O> to, Function<? super O, ? extends V> from) {
		return new StreamCodec<B, O>(decoder.andThen(to), (buf, value) -> encoder.accept(buf, from.apply(value)));
	}
}
