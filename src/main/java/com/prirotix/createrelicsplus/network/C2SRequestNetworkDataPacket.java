/*
 * Answers a client's request for the stress figures of the Create kinetic network that contains a
 * given block, by replying with an S2CResponseNetworkDataPacket. The codec sends only the
 * BlockPos. The handler runs on the server's main thread through enqueueWork, checks that the
 * position is within the sender's reach, and reads the block entity there. It then replies with
 * the network's capacity and stress, or sends nothing when the block is not kinetic.
 */
package com.prirotix.createrelicsplus.network;

import com.simibubi.create.content.kinetics.KineticNetwork;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record C2SRequestNetworkDataPacket(BlockPos pos) implements CustomPacketPayload {
    public static final Type<C2SRequestNetworkDataPacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("createrelicsplus", "request_network_data"));
    
    public static final StreamCodec<FriendlyByteBuf, C2SRequestNetworkDataPacket> CODEC = StreamCodec.of(
        (buf, packet) -> buf.writeBlockPos(packet.pos()),
        buf -> new C2SRequestNetworkDataPacket(buf.readBlockPos())
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    /**
     * Called for each request the server receives; all world access happens inside the queued
     * task, not on the network thread.
     */
    public static void handle(final C2SRequestNetworkDataPacket data, final IPayloadContext context) {
        context.enqueueWork(() -> {
            ServerPlayer sender = (ServerPlayer) context.player();

            // Only a block within the player's reach is read, as for a click, so a far or
            // unloaded position loads no chunk and tells nothing of distant networks.
            if (sender != null && sender.level() != null && sender.canInteractWithBlock(data.pos(), 1.0)) {
                BlockEntity blockEntity = sender.level().getBlockEntity(data.pos());

                // Any other block entity, or none, gets no reply, so the client keeps whatever
                // values it last received.
                if (blockEntity instanceof KineticBlockEntity kbe) {
                    // Both stay zero when the block entity yields no network, so the client then
                    // reads 0 capacity and 0 stress.
                    float networkCapacity = 0.0f;
                    float networkStress = 0.0f;

                    KineticNetwork network = kbe.getOrCreateNetwork();
                    if (network != null) {
                        networkCapacity = network.calculateCapacity();
                        networkStress = network.calculateStress();
                    }
                    
                    // The reply goes back only to the player who sent this request.
                    context.reply(new S2CResponseNetworkDataPacket(networkCapacity, networkStress));
                }
            }
        });
    }
}
