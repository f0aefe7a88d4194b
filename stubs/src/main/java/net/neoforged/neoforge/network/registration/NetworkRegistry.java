// Stand-in for NeoForge's NetworkRegistry: the registered payloads, and delivery inside one process holding both sides.
package net.neoforged.neoforge.network.registration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public final class NetworkRegistry {
    public enum Direction {
        TO_SERVER,
        TO_CLIENT
    }

    /** One registered payload type. */
    public record Registration<T extends CustomPacketPayload>(Direction direction, CustomPacketPayload.Type<T> type,
            StreamCodec<? super FriendlyByteBuf, T> codec, IPayloadHandler<T> handler, String version) {
    }

    private static final Map<Direction, Map<ResourceLocation, Registration<?>>> REGISTRATIONS = new LinkedHashMap<>();

    static {
        for (Direction direction : Direction.values()) {
            REGISTRATIONS.put(direction, new LinkedHashMap<>());
        }
    }

    private NetworkRegistry() {
    }

    static <T extends CustomPacketPayload> void register(Direction direction, CustomPacketPayload.Type<T> type,
            StreamCodec<? super FriendlyByteBuf, T> codec, IPayloadHandler<T> handler, String version) {
        Map<ResourceLocation, Registration<?>> map = REGISTRATIONS.get(direction);
        if (map.containsKey(type.id())) {
            throw new IllegalStateException("Payload " + type.id() + " is already registered " + direction);
        }
        map.put(type.id(), new Registration<>(direction, type, codec, handler, version));
    }

    /** Every registered payload, server-bound first, each in registration order. */
    public static List<Registration<?>> getRegistrations() {
        List<Registration<?>> all = new ArrayList<>();
        for (Map<ResourceLocation, Registration<?>> map : REGISTRATIONS.values()) {
            all.addAll(map.values());
        }
        return Collections.unmodifiableList(all);
    }

    /**
     * Encodes the payload with its registered codec, decodes it again and calls the handler on the receiving side,
     * with that side's player: the loader's server player toward the server, Minecraft's local player toward the client.
     */
    public static void deliver(Direction direction, CustomPacketPayload payload) {
        Registration<?> registration = REGISTRATIONS.get(direction).get(payload.type().id());
        if (registration == null) {
            throw new IllegalStateException("Payload " + payload.type().id() + " is not registered " + direction);
        }
        Player receiver = direction == Direction.TO_SERVER ? ModLoader.get().getServerPlayer() : Minecraft.getInstance().player;
        if (receiver == null) {
            throw new IllegalStateException("No receiving player for payload " + payload.type().id() + " sent " + direction);
        }
        handle(registration, payload, new Context(receiver, direction));
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void handle(Registration<T> registration, CustomPacketPayload payload, IPayloadContext context) {
        FriendlyByteBuf buf = new FriendlyByteBuf();
        ((StreamCodec<FriendlyByteBuf, T>) registration.codec()).encode(buf, (T) payload);
        T received = registration.codec().decode(buf);
        registration.handler().handle(received, context);
    }

    /** The context handed to a handler; replies go the opposite way. */
    private record Context(Player player, Direction direction) implements IPayloadContext {
        @Override
        public CompletableFuture<Void> enqueueWork(Runnable task) {
            task.run();
            return CompletableFuture.completedFuture(null);
        }

        @Override
        public void reply(CustomPacketPayload payload) {
            deliver(direction == Direction.TO_SERVER ? Direction.TO_CLIENT : Direction.TO_SERVER, payload);
        }
    }
}
