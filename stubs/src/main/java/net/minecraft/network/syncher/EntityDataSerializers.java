// Stand-in for Minecraft's EntityDataSerializers: the serializers for synced entity values the mod uses.
package net.minecraft.network.syncher;

import java.util.Optional;
import java.util.UUID;

public class EntityDataSerializers {
    public static final EntityDataSerializer<Optional<UUID>> OPTIONAL_UUID = v -> v;
}
