// Stand-in for Curios' renderer registry: a renderer factory per item.
package top.theillusivec4.curios.api.client;

import net.minecraft.world.item.Item;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

public class CuriosRendererRegistry {
    private static final Map<Item, Supplier<ICurioRenderer>> FACTORIES = new ConcurrentHashMap<>();
    private static final Map<Item, ICurioRenderer> RENDERERS = new ConcurrentHashMap<>();

    public static void register(Item item, Supplier<ICurioRenderer> renderer) {
        FACTORIES.put(item, renderer);
    }

    /** Made once, on first lookup (after models are loaded). */
    public static Optional<ICurioRenderer> getRenderer(Item item) {
        if (!hasRenderer(item)) return Optional.empty();
        return Optional.of(RENDERERS.computeIfAbsent(item, i -> FACTORIES.get(i).get()));
    }

    public static boolean hasRenderer(Item item) {
        return FACTORIES.containsKey(item);
    }
}
