// Stand-in for Relics' RelicSlotModifier: extra Curios slots a worn relic grants, by slot identifier.
package it.hurts.sskirillss.relics.items.relics.base.data;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class RelicSlotModifier {
    private final Map<String, Integer> modifiers;

    private RelicSlotModifier(Map<String, Integer> modifiers) {
        this.modifiers = Collections.unmodifiableMap(modifiers);
    }

    public static RelicSlotModifierBuilder builder() {
        return new RelicSlotModifierBuilder();
    }

    /** Slot identifier -> number of extra slots. */
    public Map<String, Integer> getModifiers() {
        return modifiers;
    }

    public static class RelicSlotModifierBuilder {
        private final Map<String, Integer> modifiers = new LinkedHashMap<>();

        public RelicSlotModifierBuilder entry(String identifier, int amount) {
            modifiers.merge(identifier, amount, Integer::sum);
            return this;
        }

        public RelicSlotModifier build() {
            return new RelicSlotModifier(new LinkedHashMap<>(modifiers));
        }
    }
}
