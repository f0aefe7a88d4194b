// Stand-in for NeoForge's PacketDistributor: sends payloads; client and server share this process.
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public final class PacketDistributor {
    private PacketDistributor() {
    }

    /** Sends payloads from the client to the server, where their handlers run with the server-side player. */
    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        NetworkRegistry.deliver(NetworkRegistry.Direction.TO_SERVER, payload);
        for (CustomPacketPayload p : payloads) {
            NetworkRegistry.deliver(NetworkRegistry.Direction.TO_SERVER, p);
        }
    }
}
