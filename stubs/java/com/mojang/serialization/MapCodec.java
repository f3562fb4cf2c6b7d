// Stand-in of Mojang's DataFixerUpper.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import java.util.function.Function;

/** Reads a value from its JSON object; nothing here writes one, so xmap keeps only the way in. */
public record MapCodec<A>(Function<JsonObject, A> decoder) {
	public A decode(JsonObject json) { return decoder.apply(json); }
	public <B> MapCodec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
		return new MapCodec<>(decoder.andThen(to));
	}
}
