// Stand-in for NeoForge's NetworkRegistry: payloads delivered inside this one process.
package net.neoforged.neoforge.network.registration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public final class NetworkRegistry {
    public record Registration<T extends CustomPacketPayload>(boolean toServer, CustomPacketPayload.Type<T> type,
            StreamCodec<? super FriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
    }

    static final List<Registration<?>> REGISTRATIONS = new ArrayList<>();

    public static List<Registration<?>> getRegistrations() {
        return REGISTRATIONS;
    }

    // Through the codec to the handler of the receiving side, with that side's player.
    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void deliver(boolean toServer, T payload) {
        Registration<T> registration = (Registration<T>) REGISTRATIONS.stream()
                .filter(r -> r.toServer() == toServer && r.type().id().equals(payload.type().id())).findFirst().orElseThrow();
        FriendlyByteBuf buf = new FriendlyByteBuf();
        ((StreamCodec<FriendlyByteBuf, T>) registration.codec()).encode(buf, payload);
        Player player = toServer ? ModLoader.get().getServerPlayer() : Minecraft.getInstance().player;
        registration.handler().handle(registration.codec().decode(buf), new Context(player, toServer));
    }

    private record Context(Player player, boolean toServer) implements IPayloadContext {
        @Override
        public CompletableFuture<Void> enqueueWork(Runnable task) {
            // Runs the task immediately on the calling thread; NeoForge instead queues it for the
            // game's main thread.
            task.run();
            return CompletableFuture.completedFuture(null);
        }

        @Override
        public void reply(CustomPacketPayload payload) {
            deliver(!toServer, payload);
        }
    }
}
