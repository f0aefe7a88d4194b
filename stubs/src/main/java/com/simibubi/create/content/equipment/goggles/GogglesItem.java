// Stand-in for Create's GogglesItem: whether a player counts as wearing goggles.
package com.simibubi.create.content.equipment.goggles;

import net.minecraft.world.entity.player.Player;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class GogglesItem {
    /**
     * Empty here; Create pre-adds a check for goggles worn in the head slot.
     */
    private static final List<Predicate<Player>> IS_WEARING_PREDICATES = new ArrayList<>();

    public static void addIsWearingPredicate(Predicate<Player> predicate) {
        IS_WEARING_PREDICATES.add(predicate);
    }

    public static boolean isWearingGoggles(Player player) {
        return IS_WEARING_PREDICATES.stream().anyMatch(predicate -> predicate.test(player));
    }
}
