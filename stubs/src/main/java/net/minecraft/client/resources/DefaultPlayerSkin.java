// Stand-in for Minecraft's DefaultPlayerSkin: the built-in skins, one chosen per player UUID.
package net.minecraft.client.resources;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.resources.ResourceLocation;

public final class DefaultPlayerSkin {
    private static final String[] NAMES = {"alex", "ari", "efe", "kai", "makena", "noor", "steve", "sunny", "zuri"};
    private static final List<PlayerSkin> SKINS = new ArrayList<>();
    private static final PlayerSkin STEVE;

    static {
        for (String name : NAMES) {
            SKINS.add(create(name, PlayerSkin.Model.SLIM));
            SKINS.add(create(name, PlayerSkin.Model.WIDE));
        }
        STEVE = create("steve", PlayerSkin.Model.WIDE);
    }

    private DefaultPlayerSkin() {
    }

    private static PlayerSkin create(String name, PlayerSkin.Model model) {
        String folder = model == PlayerSkin.Model.SLIM ? "slim" : "wide";
        ResourceLocation texture = ResourceLocation.fromNamespaceAndPath("minecraft",
                "textures/entity/player/" + folder + "/" + name + ".png");
        return new PlayerSkin(texture, null, null, null, model, true);
    }

    /** Steve's (wide) texture. */
    public static ResourceLocation getDefaultTexture() {
        return STEVE.texture();
    }

    public static PlayerSkin getDefaultSkin() {
        return STEVE;
    }

    /** A default skin picked from the UUID's hash, so one player always gets the same skin. */
    public static PlayerSkin get(UUID uuid) {
        return SKINS.get(Math.floorMod(uuid.hashCode(), SKINS.size()));
    }

    /** The profile's default skin; Steve for a profile without id. */
    public static PlayerSkin get(GameProfile profile) {
        return profile.getId() == null ? STEVE : get(profile.getId());
    }
}
