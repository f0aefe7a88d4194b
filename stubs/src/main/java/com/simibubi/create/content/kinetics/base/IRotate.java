// Stand-in for Create's IRotate: rotating blocks and the speed levels of goggle text.
package com.simibubi.create.content.kinetics.base;

import com.simibubi.create.foundation.utility.LangBuilder;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

import java.math.BigDecimal;
import java.math.RoundingMode;

public interface IRotate {
    /** Whether the block passes rotation through that face. */
    boolean hasShaftTowards(LevelReader world, BlockPos pos, BlockState state, Direction face);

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

        /** By |speed|: FAST >= 100, MEDIUM >= 30, SLOW >= 1, else NONE. */
        public static SpeedLevel of(float speed) {
            float abs = Math.abs(speed);
            // Fixed thresholds here; Create reads the fast and medium ones from its server config.
            return abs >= 100 ? FAST : abs >= 30 ? MEDIUM : abs >= 1 ? SLOW : NONE;
        }

        /** The level and "(|speed| RPM)", coloured by level, red when overstressed. */
        public static LangBuilder getFormattedSpeedText(float speed, boolean overstressed) {
            SpeedLevel level = of(speed);
            String rpm = BigDecimal.valueOf(Math.abs(speed)).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
            return new LangBuilder(Component.literal(level.label + " (" + rpm + " RPM)")
                    .withStyle(overstressed ? ChatFormatting.RED : level.color));
        }
    }
}
