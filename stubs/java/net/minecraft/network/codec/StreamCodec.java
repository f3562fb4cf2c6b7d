// Stand-in of Minecraft 1.21.1.
package net.minecraft.network.codec;

import java.util.function.Function;

public interface StreamCodec<B, V> {
    V decode(B buf);

    void encode(B buf, V value);

    default <O> StreamCodec<B, O> map(Function<? super V, ? extends O> to, Function<? super O, ? extends V> from) {
        StreamCodec<B, V> codec = this;
        return new StreamCodec<>() {
            public O decode(B buf) { return to.apply(codec.decode(buf)); }

            public void encode(B buf, O value) { codec.encode(buf, from.apply(value)); }
        };
    }
}
