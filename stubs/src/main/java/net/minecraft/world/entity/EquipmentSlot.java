// Stand-in for Minecraft's EquipmentSlot: hand and armour slots of a living entity.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND(0),
    OFFHAND(1),
    FEET(0),
    LEGS(1),
    CHEST(2),
    HEAD(3);

    private final int index;

    EquipmentSlot(int index) {
        this.index = index;
    }

    /** Index within its kind: 0/1 for the hands, 0 (feet) to 3 (head) for armour. */
    public int getIndex() {
        return index;
    }
}
