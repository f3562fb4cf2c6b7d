// Stand-in of Mojang's DataFixerUpper: a codec between a value and its JSON object.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import java.util.function.Function;

public interface MapCodec<A> {
    A decode(JsonObject json);

    JsonObject encode(A value);

    default <B> MapCodec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        MapCodec<A> codec = this;
        return new MapCodec<>() {
            public B decode(JsonObject json) { return to.apply(codec.decode(json)); }

            public JsonObject encode(B value) { return codec.encode(from.apply(value)); }
        };
    }
}
