// Stand-in helper (no Relics counterpart): reads and edits the relic state tag kept on a stack.
package it.hurts.sskirillss.relics.api.relics.data;

import it.hurts.sskirillss.relics.init.RelicsDataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

import java.util.function.Consumer;

/**
 * Layout: {rank, level, experience, abilities: {id: {level, mode, researched, stats: {id: quality},
 * metrics: {id: value}}}, synergies: {id: {mode}}}.
 */
public final class RelicStorage {
    private RelicStorage() {
    }

    /** A copy of the compound at the path (empty when absent). */
    public static CompoundTag read(ItemStack stack, String... path) {
        CompoundTag stored = stack.isEmpty() ? null : stack.get(RelicsDataComponents.RELIC_DATA);
        CompoundTag tag = stored == null ? new CompoundTag() : stored.copy();
        for (String key : path) tag = tag.getCompound(key);
        return tag;
    }

    /** Edits the compound at the path on a copy of the state, then sets the state back. */
    public static void edit(ItemStack stack, Consumer<CompoundTag> op, String... path) {
        if (stack.isEmpty()) return;
        CompoundTag root = read(stack);
        editAt(root, path, 0, op);
        stack.set(RelicsDataComponents.RELIC_DATA, root);
    }

    private static void editAt(CompoundTag tag, String[] path, int i, Consumer<CompoundTag> op) {
        if (i == path.length) {
            op.accept(tag);
            return;
        }
        CompoundTag child = tag.getCompound(path[i]);
        editAt(child, path, i + 1, op);
        tag.put(path[i], child);
    }
}
