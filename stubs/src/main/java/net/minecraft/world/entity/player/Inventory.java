// Stand-in for Minecraft's Inventory: a player's 36 main slots (0-8 the hotbar), 4 armour slots and the offhand.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public static final int INVENTORY_SIZE = 36;
    public static final int SELECTION_SIZE = 9;
    public static final int SLOT_OFFHAND = 40;

    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(INVENTORY_SIZE, ItemStack.EMPTY));
    /** Feet, legs, chest, head. */
    public final List<ItemStack> armor = new ArrayList<>(Collections.nCopies(4, ItemStack.EMPTY));
    public final List<ItemStack> offhand = new ArrayList<>(Collections.nCopies(1, ItemStack.EMPTY));
    public final Player player;
    public int selected;

    public Inventory(Player player) {
        this.player = player;
    }

    /** Main (0-35), then armour (36-39), then offhand (40). */
    public int getContainerSize() {
        return items.size() + armor.size() + offhand.size();
    }

    private List<ItemStack> listFor(int slot) {
        if (slot < items.size()) return items;
        if (slot < items.size() + armor.size()) return armor;
        return offhand;
    }

    private int indexFor(int slot) {
        if (slot < items.size()) return slot;
        if (slot < items.size() + armor.size()) return slot - items.size();
        return slot - items.size() - armor.size();
    }

    public ItemStack getItem(int slot) {
        if (slot < 0 || slot >= getContainerSize()) return ItemStack.EMPTY;
        return listFor(slot).get(indexFor(slot));
    }

    public void setItem(int slot, ItemStack stack) {
        listFor(slot).set(indexFor(slot), stack);
    }

    public ItemStack removeItemNoUpdate(int slot) {
        ItemStack old = getItem(slot);
        setItem(slot, ItemStack.EMPTY);
        return old;
    }

    public ItemStack getSelected() {
        return selected >= 0 && selected < SELECTION_SIZE ? items.get(selected) : ItemStack.EMPTY;
    }

    public ItemStack getArmor(int index) {
        return armor.get(index);
    }

    public int getFreeSlot() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isEmpty()) return i;
        }
        return -1;
    }

    public boolean isEmpty() {
        for (int i = 0; i < getContainerSize(); i++) {
            if (!getItem(i).isEmpty()) return false;
        }
        return true;
    }

    public boolean contains(ItemStack stack) {
        for (int i = 0; i < getContainerSize(); i++) {
            ItemStack s = getItem(i);
            if (!s.isEmpty() && ItemStack.isSameItemSameComponents(s, stack)) return true;
        }
        return false;
    }

    public int countItem(net.minecraft.world.item.Item item) {
        int count = 0;
        for (int i = 0; i < getContainerSize(); i++) {
            ItemStack s = getItem(i);
            if (s.is(item)) count += s.getCount();
        }
        return count;
    }

    /**
     * Puts the stack into the main slots: first onto matching stacks (same item and components) up to their
     * max stack size, then into empty slots. The given stack shrinks by what went in; returns whether all of it fit.
     */
    public boolean add(ItemStack stack) {
        if (stack.isEmpty()) return false;
        for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
            ItemStack s = items.get(i);
            if (!s.isEmpty() && ItemStack.isSameItemSameComponents(s, stack) && s.getCount() < s.getMaxStackSize()) {
                int moved = Math.min(stack.getCount(), s.getMaxStackSize() - s.getCount());
                s.grow(moved);
                stack.shrink(moved);
            }
        }
        for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
            if (items.get(i).isEmpty()) {
                int moved = Math.min(stack.getCount(), stack.getMaxStackSize());
                items.set(i, stack.copyWithCount(moved));
                stack.shrink(moved);
            }
        }
        return stack.isEmpty();
    }

    public void clearContent() {
        Collections.fill(items, ItemStack.EMPTY);
        Collections.fill(armor, ItemStack.EMPTY);
        Collections.fill(offhand, ItemStack.EMPTY);
    }
}
