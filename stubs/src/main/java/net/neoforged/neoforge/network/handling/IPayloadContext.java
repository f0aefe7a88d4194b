// Stand-in for NeoForge's IPayloadContext: the receiving side's view of a payload (its player, work queue and reply channel).
package net.neoforged.neoforge.network.handling;

import java.util.concurrent.CompletableFuture;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
    /** The player on the receiving side: the sender on the server, the local player on the client. */
    Player player();

    /** Runs the task on the receiving side's main thread (the stand-in is single-threaded: right away). */
    CompletableFuture<Void> enqueueWork(Runnable task);

    /** Sends a payload back to the other side. */
    void reply(CustomPacketPayload payload);
}
