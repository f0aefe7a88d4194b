// Stand-in for Minecraft's SkinManager: a player's skin by profile (no downloads: known skins or the default).
package net.minecraft.client.resources;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.mojang.authlib.GameProfile;

public class SkinManager {
    private final Map<UUID, PlayerSkin> skins = new ConcurrentHashMap<>();

    /** The skin known for the profile's id, else the profile's default skin. */
    public PlayerSkin getInsecureSkin(GameProfile profile) {
        PlayerSkin skin = profile.getId() == null ? null : skins.get(profile.getId());
        return skin != null ? skin : DefaultPlayerSkin.get(profile);
    }

    /** Stand-in extra: sets the skin a player id resolves to (what a skin download would do). */
    public void setSkin(UUID id, PlayerSkin skin) {
        skins.put(id, skin);
    }
}
