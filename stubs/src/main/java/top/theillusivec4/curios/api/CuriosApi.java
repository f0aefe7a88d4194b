// Stand-in for Curios' CuriosApi: an entity's curio inventory.
package top.theillusivec4.curios.api;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;
import java.util.function.Predicate;

public class CuriosApi {
    public static final String MODID = "curios";

    private static final Map<LivingEntity, ICuriosItemHandler> INVENTORIES = Collections.synchronizedMap(new WeakHashMap<>());

    /** Kept per player; empty for other entities. */
    public static Optional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) {
        if (!(entity instanceof Player)) return Optional.empty();
        return Optional.of(INVENTORIES.computeIfAbsent(entity, Inventory::new));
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
