/*
 * Registers the request and response payloads with NeoForge during its payload registration event,
 * under protocol version "1". The request travels only client to server and the response only
 * server to client. Each is bound to its type id, its codec and its static handle method.
 */
package com.prirotix.createrelicsplus.network;

import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class ModPackets {

    public static void register(final RegisterPayloadHandlersEvent event) {
        final PayloadRegistrar registrar = event.registrar("1");

        registrar.playToServer(
            C2SRequestNetworkDataPacket.TYPE,
            C2SRequestNetworkDataPacket.CODEC,
            (packet, context) -> C2SRequestNetworkDataPacket.handle(packet, context)
        );

        registrar.playToClient(
            S2CResponseNetworkDataPacket.TYPE,
            S2CResponseNetworkDataPacket.CODEC,
            (packet, context) -> S2CResponseNetworkDataPacket.handle(packet, context)
        );
    }
}
