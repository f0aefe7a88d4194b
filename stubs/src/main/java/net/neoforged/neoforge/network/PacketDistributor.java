// Stand-in for NeoForge's PacketDistributor; both sides share this process.
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public final class PacketDistributor {
    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        // Delivered at once in-process, not over a connection.
        NetworkRegistry.deliver(true, payload);
        for (CustomPacketPayload p : payloads) {
            NetworkRegistry.deliver(true, p);
        }
    }
}
