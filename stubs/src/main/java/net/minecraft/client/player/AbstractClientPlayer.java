// Stand-in for Minecraft's AbstractClientPlayer: a player as seen on the client (adds its skin).
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class AbstractClientPlayer extends Player {
    public AbstractClientPlayer(Level level, GameProfile gameProfile) {
        super(level, gameProfile);
    }

    public PlayerSkin getSkin() {
        return Minecraft.getInstance().getSkinManager().getInsecureSkin(getGameProfile());
    }
}
