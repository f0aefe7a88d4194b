// Stand-in for Minecraft's ServerPlayer: a player living in a ServerLevel of a MinecraftServer.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final MinecraftServer server;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, BlockPos.ZERO, 0.0F, profile);
        this.server = server;
    }

    public ServerLevel serverLevel() {
        return (ServerLevel) level();
    }

    // The server has one level, so this only moves and turns the player.
    public void teleportTo(ServerLevel newLevel, double x, double y, double z, float yaw, float pitch) {
        moveTo(x, y, z, yaw, pitch);
        setYHeadRot(yaw);
    }
}
