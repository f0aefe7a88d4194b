/*
 * Tracks at most one hologram projection per player, keyed by UUID in a static map shared by all
 * callers. Registering a new hologram discards a living predecessor before storing the new one.
 * Entries stay in the map after their entity dies until they are unregistered or replaced, so
 * hasActiveProjection filters out dead entries. performSpatialShift swaps a player's position and
 * facing with those of the live hologram in the same level.
 */
package com.prirotix.createrelicsplus.registry;

import com.prirotix.createrelicsplus.entity.HologramProjectionEntity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ProjectionManager {
    
    /**
     * Values may be dead entities; readers other than hasActiveProjection see them as stored.
     */
    private static final Map<UUID, HologramProjectionEntity> ACTIVE_PROJECTIONS = new HashMap<>();

    public static void registerProjection(Player player, HologramProjectionEntity hologram) {
        // Calls on the client side are ignored, so only server-side holograms enter the map.
        if (!player.level().isClientSide) {
            
            HologramProjectionEntity oldHologram = ACTIVE_PROJECTIONS.get(player.getUUID());
            if (oldHologram != null && oldHologram.isAlive()) {
                oldHologram.discard(); 
            }
            
            ACTIVE_PROJECTIONS.put(player.getUUID(), hologram);
        }
    }

    public static boolean hasActiveProjection(Player player) {
        HologramProjectionEntity hologram = ACTIVE_PROJECTIONS.get(player.getUUID());
        return hologram != null && hologram.isAlive();
    }

    /**
     * May return null or a hologram that is no longer alive, so callers need to check isAlive
     * themselves.
     */
    public static HologramProjectionEntity getActiveProjection(Player player) {
        return ACTIVE_PROJECTIONS.get(player.getUUID());
    }

    public static void unregisterProjection(Player player) {
        ACTIVE_PROJECTIONS.remove(player.getUUID());
    }

    // Swaps the player's position and rotation with those of their active hologram.
    public static void performSpatialShift(Player player, Level level) {
        // Only a server player can be teleported here; client calls and other Player types return
        // without effect.
        if (level.isClientSide || !(player instanceof ServerPlayer serverPlayer)) return;

        HologramProjectionEntity hologram = ACTIVE_PROJECTIONS.get(player.getUUID());
        // A hologram in another dimension can't be swapped with.
        if (hologram == null || !hologram.isAlive() || hologram.level() != level) return;

        
        // Both poses are captured before anything moves, since teleporting the player changes what
        // player.position() returns.
        Vec3 pPos = player.position();
        float pYaw = player.getYRot();
        float pPitch = player.getXRot();

        Vec3 hPos = hologram.position();
        float hYaw = hologram.getYRot();
        float hPitch = hologram.getXRot();

        ServerLevel serverLevel = (ServerLevel) level;
        // The int casts truncate toward zero, so a coordinate of -0.5 gives block 0, not -1; this
        // only shifts where the sound plays.
        serverLevel.playSound(null, new BlockPos((int) pPos.x, (int) pPos.y, (int) pPos.z), SoundEvents.CHORUS_FRUIT_TELEPORT, SoundSource.PLAYERS, 1.0f, 1.0f);
        serverLevel.playSound(null, new BlockPos((int) hPos.x, (int) hPos.y, (int) hPos.z), SoundEvents.CHORUS_FRUIT_TELEPORT, SoundSource.PLAYERS, 1.0f, 1.0f);

        serverPlayer.teleportTo(serverLevel, hPos.x, hPos.y, hPos.z, hYaw, hPitch);
        
        hologram.moveTo(pPos.x, pPos.y, pPos.z, pYaw, pPitch);
        // moveTo sets yaw and pitch but not head rotation, so the head is turned separately to
        // face where the player had faced.
        hologram.setYHeadRot(pYaw);
    }
}
