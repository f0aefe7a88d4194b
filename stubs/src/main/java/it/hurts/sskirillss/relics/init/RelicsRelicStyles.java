// Stand-in for Relics' per-item style factories.
package it.hurts.sskirillss.relics.init;

import it.hurts.sskirillss.relics.client.style.base.RelicStyle;
import net.minecraft.world.item.Item;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

public class RelicsRelicStyles {
    private static final Map<Item, Supplier<RelicStyle>> STYLES = new ConcurrentHashMap<>();

    public static void register(Item item, Supplier<RelicStyle> style) {
        STYLES.put(item, style);
    }

    public static RelicStyle getStyle(Item item) {
        Supplier<RelicStyle> factory = STYLES.get(item);
        return factory == null ? null : factory.get();
    }

    public static boolean hasStyle(Item item) {
        return STYLES.containsKey(item);
    }
}
