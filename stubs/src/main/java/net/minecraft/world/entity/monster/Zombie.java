// Stand-in for Minecraft's Zombie: a concrete monster (vanilla speed and armour, no goals of its own).
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Zombie extends Monster {
    public Zombie(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
    }

    public Zombie(Level level) {
        this(EntityType.ZOMBIE, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Vanilla also sets follow range and attack damage.
        return createMobAttributes().add(Attributes.MOVEMENT_SPEED, 0.23).add(Attributes.ARMOR, 2.0);
    }
}
