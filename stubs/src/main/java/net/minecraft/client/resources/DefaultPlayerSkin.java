// Stand-in for Minecraft's DefaultPlayerSkin: the built-in skins, one chosen per player UUID.
package net.minecraft.client.resources;

import com.mojang.authlib.GameProfile;

import net.minecraft.resources.ResourceLocation;

public final class DefaultPlayerSkin {
    private static final String[] NAMES = {"alex", "ari", "efe", "kai", "makena", "noor", "steve", "sunny", "zuri"};

    public static ResourceLocation getDefaultTexture() {
        return skin("steve", PlayerSkin.Model.WIDE).texture();
    }

    // Each name comes slim and wide; the UUID's hash picks one of the 18.
    public static PlayerSkin get(GameProfile profile) {
        int index = Math.floorMod(profile.getId().hashCode(), NAMES.length * 2);
        return skin(NAMES[index / 2], index % 2 == 0 ? PlayerSkin.Model.SLIM : PlayerSkin.Model.WIDE);
    }

    private static PlayerSkin skin(String name, PlayerSkin.Model model) {
        String folder = model == PlayerSkin.Model.SLIM ? "slim/" : "wide/";
        return new PlayerSkin(ResourceLocation.fromNamespaceAndPath("minecraft",
                "textures/entity/player/" + folder + name + ".png"), model);
    }
}
