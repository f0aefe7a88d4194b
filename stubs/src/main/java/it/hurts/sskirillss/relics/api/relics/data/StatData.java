// Stand-in for Relics' StatData: one ability stat's quality and its value at the ability's level.
package it.hurts.sskirillss.relics.api.relics.data;

import it.hurts.sskirillss.relics.api.relics.abilities.AbilityTemplate;
import it.hurts.sskirillss.relics.api.relics.abilities.stats.AbilityStatTemplate;
import net.minecraft.nbt.CompoundTag;

import java.util.concurrent.ThreadLocalRandom;

public class StatData {
    public static final int MAX_QUALITY = 10;

    private final AbilityData ability;
    private final AbilityStatTemplate template;

    StatData(AbilityData ability, AbilityStatTemplate template) {
        this.ability = ability;
        this.template = template;
    }

    public String getId() {
        return template.getId();
    }

    /** Quality 0..10, rolled once per stack and stat on first read and stored on the stack. */
    public int getQuality() {
        CompoundTag stats = RelicStorage.read(ability.getRelicData().getStack(), "abilities", ability.getId(), "stats");
        if (stats.contains(getId())) return stats.getInt(getId());
        int rolled = ThreadLocalRandom.current().nextInt(MAX_QUALITY + 1);
        if (ability.getRelicData().getStack().isEmpty()) return rolled;
        setQuality(rolled);
        return rolled;
    }

    /** Stand-in for a reroll in the relic screen: sets the quality, clamped to 0..10. */
    public void setQuality(int quality) {
        int clamped = Math.max(0, Math.min(quality, MAX_QUALITY));
        RelicStorage.edit(ability.getRelicData().getStack(), tag -> tag.putInt(getId(), clamped),
                "abilities", ability.getId(), "stats");
    }

    /** min + (max - min) / 10 * quality. */
    public double getInitialValue() {
        double min = template.getInitialMin();
        double max = template.getInitialMax();
        return min + (max - min) / MAX_QUALITY * getQuality();
    }

    /** The initial value scaled by the ability's level toward the target (maxPoints = max level at the top rank). */
    public double getValue() {
        double value = getInitialValue();
        if (template.getScalingModel() == null) return value;
        AbilityTemplate abilityTemplate = ability.getTemplate();
        int maxPoints = abilityTemplate.getMaxLevel(AbilityTemplate.MAX_RANK);
        return template.getScalingModel().apply(value, template.getInitialMax(), template.getTargetValue(), maxPoints, ability.getLevel());
    }

    public String getFormattedValue() {
        return template.format(getValue());
    }
}
