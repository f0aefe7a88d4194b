// Stand-in for Curios' SlotContext: a slot of an entity.
package top.theillusivec4.curios.api;

import net.minecraft.world.entity.LivingEntity;

/**
 * Curios' own SlotContext also carries cosmetic and visible flags, which this stub lacks.
 */
public record SlotContext(String identifier, LivingEntity entity, int index) {
}
