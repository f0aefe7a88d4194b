/*
 * Carries a kinetic network's capacity and stress from the server to the client. It stores them in
 * static fields of KineticScannerOverlay, where the client reads them. The fields are overwritten
 * by each response, so they always hold the latest reply.
 */
package com.prirotix.createrelicsplus.network;

import com.prirotix.createrelicsplus.client.KineticScannerOverlay;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record S2CResponseNetworkDataPacket(float capacity, float stress) implements CustomPacketPayload {
    public static final Type<S2CResponseNetworkDataPacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("createrelicsplus", "response_network_data"));

    /**
     * Capacity is written before stress and read back in the same order; swapping one side without
     * the other would exchange the two values.
     */
    public static final StreamCodec<FriendlyByteBuf, S2CResponseNetworkDataPacket> CODEC = StreamCodec.of(
        (buf, packet) -> {
            buf.writeFloat(packet.capacity());
            buf.writeFloat(packet.stress());
        },
        buf -> new S2CResponseNetworkDataPacket(
            buf.readFloat(),
            buf.readFloat()
        )
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(final S2CResponseNetworkDataPacket data, final IPayloadContext context) {
        // Queued onto the client's main thread so the overlay fields are not written from the
        // network thread.
        context.enqueueWork(() -> {
            KineticScannerOverlay.clientNetworkCapacity = data.capacity();
            KineticScannerOverlay.clientNetworkStress = data.stress();
        });
    }
}
