// Stand-in for Curios' ICuriosItemHandler: slots by identifier and index.
package top.theillusivec4.curios.api.type.capability;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.SlotResult;

import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

/**
 * Curios' handler also has getCurios and more members, while this stub keeps only search and
 * equip.
 */
public interface ICuriosItemHandler {
    List<SlotResult> findCurios(Predicate<ItemStack> filter);

    default List<SlotResult> findCurios(Item item) {
        return findCurios(stack -> stack.is(item));
    }

    default Optional<SlotResult> findFirstCurio(Predicate<ItemStack> filter) {
        return findCurios(filter).stream().findFirst();
    }

    void setEquippedCurio(String identifier, int index, ItemStack stack);
}
