// Stand-in for Minecraft's Enchantment: an entry of the dynamic enchantment registry (name and max level).
package net.minecraft.world.item.enchantment;

import net.minecraft.network.chat.Component;

public class Enchantment {
    private final Component description;
    private final int maxLevel;

    /** Stand-in constructor. */
    public Enchantment(Component description, int maxLevel) {
        this.description = description;
        this.maxLevel = maxLevel;
    }

    public Component description() {
        return description;
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    @Override
    public String toString() {
        return "Enchantment " + description.getString();
    }
}
