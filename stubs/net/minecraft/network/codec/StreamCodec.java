package net.minecraft.network.codec;

import java.util.function.BiConsumer;
import java.util.function.Function;

// Stand-in for Minecraft's stream codec.
public record StreamCodec<B, V>(BiConsumer<B, V> encoder, Function<B, V> decoder) {
    public static <B, V> StreamCodec<B, V> of(BiConsumer<B, V> encoder, Function<B, V> decoder) {
        return new StreamCodec<>(encoder, decoder);
    }

    public void encode(B buf, V value) { encoder.accept(buf, value); }
    public V decode(B buf) { return decoder.apply(buf); }
}
