// Stand-in for Minecraft's RenderType: a named render state bound to a texture (one instance per name and texture).
package net.minecraft.client.renderer;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;

public class RenderType {
    private static final Map<String, RenderType> CACHE = new ConcurrentHashMap<>();

    private final String name;
    private final ResourceLocation texture;
    private final boolean translucent;

    protected RenderType(String name, ResourceLocation texture, boolean translucent) {
        this.name = name;
        this.texture = texture;
        this.translucent = translucent;
    }

    /** As in the game, the same name and texture always give the same instance. */
    private static RenderType of(String name, ResourceLocation texture, boolean translucent) {
        String key = name + "|" + texture;
        return CACHE.computeIfAbsent(key, k -> new RenderType(name, texture, translucent));
    }

    public static RenderType entitySolid(ResourceLocation texture) {
        return of("entity_solid", texture, false);
    }

    public static RenderType entityCutout(ResourceLocation texture) {
        return of("entity_cutout", texture, false);
    }

    public static RenderType entityCutoutNoCull(ResourceLocation texture) {
        return of("entity_cutout_no_cull", texture, false);
    }

    public static RenderType entityCutoutNoCull(ResourceLocation texture, boolean outline) {
        return of(outline ? "entity_cutout_no_cull" : "entity_cutout_no_cull_no_outline", texture, false);
    }

    public static RenderType entityCutoutNoCullZOffset(ResourceLocation texture) {
        return of("entity_cutout_no_cull_z_offset", texture, false);
    }

    public static RenderType entityTranslucent(ResourceLocation texture) {
        return of("entity_translucent", texture, true);
    }

    public static RenderType entityTranslucent(ResourceLocation texture, boolean outline) {
        return of(outline ? "entity_translucent" : "entity_translucent_no_outline", texture, true);
    }

    public static RenderType entityTranslucentCull(ResourceLocation texture) {
        return of("entity_translucent_cull", texture, true);
    }

    public static RenderType itemEntityTranslucentCull(ResourceLocation texture) {
        return of("item_entity_translucent_cull", texture, true);
    }

    public static RenderType armorCutoutNoCull(ResourceLocation texture) {
        return of("armor_cutout_no_cull", texture, false);
    }

    public static RenderType entityNoOutline(ResourceLocation texture) {
        return of("entity_no_outline", texture, true);
    }

    public static RenderType eyes(ResourceLocation texture) {
        return of("eyes", texture, true);
    }

    /** Stand-in extra: the render type's name, e.g. "entity_cutout". */
    public String name() {
        return name;
    }

    /** Stand-in extra: the texture this render type draws with (null for untextured types). */
    public ResourceLocation texture() {
        return texture;
    }

    /** Stand-in extra: whether this type blends (sorted translucent geometry). */
    public boolean isTranslucent() {
        return translucent;
    }

    @Override
    public String toString() {
        return "RenderType[" + name + ":" + Objects.toString(texture) + "]";
    }
}
