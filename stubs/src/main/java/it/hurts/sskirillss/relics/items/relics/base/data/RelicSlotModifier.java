// Stand-in for Relics' RelicSlotModifier and builder (no extra slots).
package it.hurts.sskirillss.relics.items.relics.base.data;

public class RelicSlotModifier {
    public static RelicSlotModifier builder() {
        return new RelicSlotModifier();
    }

    public RelicSlotModifier build() {
        return this;
    }
}
