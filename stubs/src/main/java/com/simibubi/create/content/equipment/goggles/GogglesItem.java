// Stand-in for Create's GogglesItem: the goggles, and the check whether a player counts as wearing goggles.
package com.simibubi.create.content.equipment.goggles;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

public class GogglesItem extends Item {
    private static final List<Predicate<Player>> IS_WEARING_PREDICATES = new CopyOnWriteArrayList<>();

    public GogglesItem(Item.Properties properties) {
        super(properties);
    }

    /** Adds another way of counting as wearing goggles. */
    public static void addIsWearingPredicate(Predicate<Player> predicate) {
        IS_WEARING_PREDICATES.add(predicate);
    }

    /** True when the head slot holds goggles or any added predicate passes. */
    public static boolean isWearingGoggles(Player player) {
        if (player == null) return false;
        if (player.getItemBySlot(EquipmentSlot.HEAD).getItem() instanceof GogglesItem) return true;
        for (Predicate<Player> predicate : IS_WEARING_PREDICATES) {
            if (predicate.test(player)) return true;
        }
        return false;
    }
}
