// Stand-in for Curios' ICuriosItemHandler: an entity's curio slots, by identifier and index.
package top.theillusivec4.curios.api.type.capability;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.SlotResult;

import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

public interface ICuriosItemHandler {
    LivingEntity getWearer();

    /** The first equipped stack matching, in slot order. */
    Optional<SlotResult> findFirstCurio(Predicate<ItemStack> filter);

    Optional<SlotResult> findFirstCurio(Item item);

    /** Every equipped stack matching, in slot order; never null. */
    List<SlotResult> findCurios(Predicate<ItemStack> filter);

    List<SlotResult> findCurios(Item item);

    /** Puts the stack into the slot; the slot type grows to hold the index. */
    void setEquippedCurio(String identifier, int index, ItemStack stack);
}
