// Stand-in for Create's IRotate: marks rotating blocks and holds the speed levels used in goggle text.
package com.simibubi.create.content.kinetics.base;

import com.simibubi.create.foundation.utility.LangBuilder;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;

import java.math.BigDecimal;
import java.math.RoundingMode;

public interface IRotate {
    enum SpeedLevel {
        NONE("None", ChatFormatting.DARK_GRAY),
        SLOW("Slow", ChatFormatting.GREEN),
        MEDIUM("Moderate", ChatFormatting.AQUA),
        FAST("Fast", ChatFormatting.LIGHT_PURPLE);

        private final String label;
        private final ChatFormatting color;

        SpeedLevel(String label, ChatFormatting color) {
            this.label = label;
            this.color = color;
        }

        public ChatFormatting getTextColor() {
            return color;
        }

        public String getLabel() {
            return label;
        }

        /** By |speed|: FAST >= 100, MEDIUM >= 30, SLOW >= 1, else NONE. */
        public static SpeedLevel of(float speed) {
            float abs = Math.abs(speed);
            if (abs >= 100) return FAST;
            if (abs >= 30) return MEDIUM;
            if (abs >= 1) return SLOW;
            return NONE;
        }

        /** The level's name and "(|speed| RPM)", coloured by level, or red when overstressed. */
        public static LangBuilder getFormattedSpeedText(float speed, boolean overstressed) {
            SpeedLevel level = of(speed);
            String rpm = BigDecimal.valueOf(Math.abs(speed)).setScale(2, RoundingMode.HALF_UP)
                    .stripTrailingZeros().toPlainString();
            return new LangBuilder(Component.literal(level.label + " (" + rpm + " RPM)")
                    .withStyle(overstressed ? ChatFormatting.RED : level.color));
        }
    }
}
