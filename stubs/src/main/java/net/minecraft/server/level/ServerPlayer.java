// Stand-in for Minecraft's ServerPlayer: a player living in a ServerLevel of a MinecraftServer.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final MinecraftServer server;

    /** Stand-in constructor: the player starts at the level's origin (0.5, 1, 0.5 per Player). */
    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, BlockPos.ZERO, 0.0F, profile);
        this.server = server;
    }

    public ServerLevel serverLevel() {
        return (ServerLevel) level();
    }

    /**
     * Moves the player to a position and rotation; to another level, the player leaves the old
     * level's entity list and joins the new one.
     */
    public void teleportTo(ServerLevel newLevel, double x, double y, double z, float yaw, float pitch) {
        ServerLevel oldLevel = serverLevel();
        if (newLevel != oldLevel) {
            oldLevel.removeEntityFromList(this);
            setLevel(newLevel);
            newLevel.addFreshEntity(this);
        }
        moveTo(x, y, z, yaw, pitch);
        setYHeadRot(yaw);
    }
}
