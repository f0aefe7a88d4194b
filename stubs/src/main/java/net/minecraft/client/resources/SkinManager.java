// Stand-in for Minecraft's SkinManager: no downloads, so a profile's skin is its default skin.
package net.minecraft.client.resources;

import com.mojang.authlib.GameProfile;

public class SkinManager {
    public PlayerSkin getInsecureSkin(GameProfile profile) {
        return DefaultPlayerSkin.get(profile);
    }
}
