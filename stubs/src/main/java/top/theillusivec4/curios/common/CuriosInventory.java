// Stand-in for Curios' per-entity curio inventory: slot identifier -> list of stacks.
package top.theillusivec4.curios.common;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.SlotResult;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;

public class CuriosInventory implements ICuriosItemHandler {
    private final LivingEntity wearer;
    /** Slot types in the order they were first used. */
    private final Map<String, List<ItemStack>> slots = new LinkedHashMap<>();

    public CuriosInventory(LivingEntity wearer) {
        this.wearer = wearer;
    }

    @Override
    public LivingEntity getWearer() {
        return wearer;
    }

    @Override
    public Optional<SlotResult> findFirstCurio(Predicate<ItemStack> filter) {
        List<SlotResult> all = findCurios(filter);
        return all.isEmpty() ? Optional.empty() : Optional.of(all.get(0));
    }

    @Override
    public Optional<SlotResult> findFirstCurio(Item item) {
        return findFirstCurio(stack -> stack.is(item));
    }

    @Override
    public List<SlotResult> findCurios(Predicate<ItemStack> filter) {
        List<SlotResult> result = new ArrayList<>();
        for (Map.Entry<String, List<ItemStack>> entry : slots.entrySet()) {
            List<ItemStack> stacks = entry.getValue();
            for (int i = 0; i < stacks.size(); i++) {
                ItemStack stack = stacks.get(i);
                if (!stack.isEmpty() && filter.test(stack)) {
                    result.add(new SlotResult(new SlotContext(entry.getKey(), wearer, i, false, true), stack));
                }
            }
        }
        return result;
    }

    @Override
    public List<SlotResult> findCurios(Item item) {
        return findCurios(stack -> stack.is(item));
    }

    @Override
    public void setEquippedCurio(String identifier, int index, ItemStack stack) {
        List<ItemStack> stacks = slots.computeIfAbsent(identifier, id -> new ArrayList<>());
        while (stacks.size() <= index) stacks.add(ItemStack.EMPTY);
        stacks.set(index, stack);
    }
}
