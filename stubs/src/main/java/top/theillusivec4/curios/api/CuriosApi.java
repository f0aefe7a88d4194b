// Stand-in for Curios' CuriosApi: an entity's curio inventory, whose slots take only items tagged for them.
package top.theillusivec4.curios.api;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.Predicate;

public class CuriosApi {
    public static final String MODID = "curios";

    private static final Map<LivingEntity, ICuriosItemHandler> INVENTORIES = Collections.synchronizedMap(new WeakHashMap<>());
    private static final Map<String, Set<String>> SLOT_TAGS = new HashMap<>();

    /** Kept per player; empty for other entities. */
    public static Optional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) {
        if (!(entity instanceof Player)) return Optional.empty();
        return Optional.of(INVENTORIES.computeIfAbsent(entity, Inventory::new));
    }

    /** The item ids of the item tag curios:<slot>, joined from every data/curios/tags/item/<slot>.json on the classpath. */
    private static synchronized Set<String> slotTag(String slot) {
        return SLOT_TAGS.computeIfAbsent(slot, id -> {
            Set<String> items = new HashSet<>();
            try {
                for (URL url : Collections.list(CuriosApi.class.getClassLoader().getResources("data/curios/tags/item/" + id + ".json"))) {
                    try (Reader reader = new InputStreamReader(url.openStream())) {
                        new Gson().fromJson(reader, JsonObject.class).getAsJsonArray("values").forEach(v -> items.add(v.getAsString()));
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return items;
        });
    }

    /** Slots in the order they were first filled. */
    private static class Inventory implements ICuriosItemHandler {
        private final LivingEntity wearer;
        private final List<SlotResult> slots = new ArrayList<>();

        Inventory(LivingEntity wearer) {
            this.wearer = wearer;
        }

        @Override
        public List<SlotResult> findCurios(Predicate<ItemStack> filter) {
            return slots.stream().filter(slot -> !slot.stack().isEmpty() && filter.test(slot.stack())).toList();
        }

        @Override
        public void setEquippedCurio(String identifier, int index, ItemStack stack) {
            if (!stack.isEmpty() && !slotTag(identifier).contains(BuiltInRegistries.ITEM.getKey(stack.getItem()).toString())) return;
            SlotResult slot = new SlotResult(new SlotContext(identifier, wearer, index), stack);
            int i = slots.stream().map(SlotResult::slotContext).toList().indexOf(slot.slotContext());
            if (i < 0) {
                slots.add(slot);
            } else {
                slots.set(i, slot);
            }
        }
    }
}
