// Stand-in for Relics' per-item style registry: a style factory per relic item.
package it.hurts.sskirillss.relics.init;

import it.hurts.sskirillss.relics.client.style.base.RelicStyle;
import net.minecraft.world.item.Item;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

public class RelicsRelicStyles {
    private static final Map<Item, Supplier<RelicStyle>> STYLES = new ConcurrentHashMap<>();

    /** Stores the style factory for the item; a later call replaces it. */
    public static void register(Item item, Supplier<RelicStyle> style) {
        STYLES.put(item, style);
    }

    /** Stand-in lookup: a fresh style from the item's factory, or null when none is registered. */
    public static RelicStyle getStyle(Item item) {
        Supplier<RelicStyle> factory = STYLES.get(item);
        return factory == null ? null : factory.get();
    }

    /** Stand-in lookup: whether the item has a style factory. */
    public static boolean hasStyle(Item item) {
        return STYLES.containsKey(item);
    }
}
