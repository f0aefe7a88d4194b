// Stand-in for Curios' renderer registry: a curio renderer factory per item.
package top.theillusivec4.curios.api.client;

import net.minecraft.world.item.Item;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

public class CuriosRendererRegistry {
    private static final Map<Item, Supplier<ICurioRenderer>> FACTORIES = new ConcurrentHashMap<>();
    private static final Map<Item, ICurioRenderer> RENDERERS = new ConcurrentHashMap<>();

    /** Stores the factory; the renderer is made on first lookup (after models are loaded). */
    public static void register(Item item, Supplier<ICurioRenderer> renderer) {
        FACTORIES.put(item, renderer);
        RENDERERS.remove(item);
    }

    /** The item's renderer, made once from its factory; empty when none is registered. */
    public static Optional<ICurioRenderer> getRenderer(Item item) {
        Supplier<ICurioRenderer> factory = FACTORIES.get(item);
        if (factory == null) return Optional.empty();
        return Optional.of(RENDERERS.computeIfAbsent(item, i -> factory.get()));
    }

    /** Stand-in lookup: whether a factory is registered for the item. */
    public static boolean hasRenderer(Item item) {
        return FACTORIES.containsKey(item);
    }
}
