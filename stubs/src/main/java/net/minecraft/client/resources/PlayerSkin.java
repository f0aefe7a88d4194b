// Stand-in for Minecraft's PlayerSkin: a player's skin texture, cape/elytra textures and arm model.
package net.minecraft.client.resources;

import net.minecraft.resources.ResourceLocation;

public record PlayerSkin(ResourceLocation texture, String textureUrl, ResourceLocation capeTexture,
                         ResourceLocation elytraTexture, PlayerSkin.Model model, boolean secure) {

    /** The arm model: WIDE (classic, 4-pixel arms) or SLIM (3-pixel arms). */
    public enum Model {
        SLIM("slim"),
        WIDE("default");

        private final String id;

        Model(String id) {
            this.id = id;
        }

        public String id() {
            return id;
        }

        /** "slim" gives SLIM; anything else (or null) gives WIDE. */
        public static Model byName(String name) {
            return "slim".equals(name) ? SLIM : WIDE;
        }
    }
}
