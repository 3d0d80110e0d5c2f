/*
 * Defines a custom network payload holding one boolean under the identifier triggersit:check_mod.
 * Its codec writes and reads just that boolean, so the encoder and decoder must stay in step if
 * fields are added.
 */
package de.galmevik.triggersit;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record SitPayload(boolean hasMod) implements CustomPacketPayload {
    public static final Type<SitPayload> TYPE =
            new Type<>(Identifier.fromNamespaceAndPath("triggersit", "check_mod"));

    public static final StreamCodec<FriendlyByteBuf, SitPayload> CODEC = StreamCodec.of(
            (buf, value) -> buf.writeBoolean(value.hasMod),
            buf -> new SitPayload(buf.readBoolean())
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
