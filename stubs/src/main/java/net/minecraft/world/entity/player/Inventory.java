// Stand-in for Minecraft's Inventory: a player's 36 main slots (0-8 the hotbar), 4 armour slots and the offhand.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));
    /** Feet, legs, chest, head. */
    public final List<ItemStack> armor = new ArrayList<>(Collections.nCopies(4, ItemStack.EMPTY));
    public final List<ItemStack> offhand = new ArrayList<>(Collections.nCopies(1, ItemStack.EMPTY));
    public int selected;

    /** Main (0-35), then armour (36-39), then offhand (40). */
    public int getContainerSize() {
        return 41;
    }

    public ItemStack getItem(int slot) {
        if (slot < 36) return items.get(slot);
        return slot < 40 ? armor.get(slot - 36) : offhand.get(0);
    }

    public ItemStack getSelected() {
        return items.get(selected);
    }

    /**
     * Into the main slots: first onto stacks of the same item and components up to their max size, then into empty
     * slots. The given stack shrinks by what went in; returns whether all of it fit.
     */
    public boolean add(ItemStack stack) {
        // Vanilla tries the selected slot and the offhand first; this only fills slots 0-35 in
        // order.
        for (int i = 0; i < 36 && !stack.isEmpty(); i++) {
            ItemStack s = items.get(i);
            if (!s.isEmpty() && ItemStack.isSameItemSameComponents(s, stack)) {
                int moved = Math.min(stack.getCount(), s.getMaxStackSize() - s.getCount());
                s.grow(moved);
                stack.shrink(moved);
            }
        }
        for (int i = 0; i < 36 && !stack.isEmpty(); i++) {
            if (items.get(i).isEmpty()) {
                int moved = Math.min(stack.getCount(), stack.getMaxStackSize());
                items.set(i, stack.copyWithCount(moved));
                stack.shrink(moved);
            }
        }
        return stack.isEmpty();
    }
}
