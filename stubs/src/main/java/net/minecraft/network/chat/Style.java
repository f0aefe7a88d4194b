// Stand-in for Minecraft's Style: a colour and the bold flag.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public final class Style {
    public static final Style EMPTY = new Style(null, false);

    private final TextColor color;
    private final boolean bold;

    private Style(TextColor color, boolean bold) {
        this.color = color;
        this.bold = bold;
    }

    public TextColor getColor() {
        return color;
    }

    public boolean isBold() {
        return bold;
    }

    // A colour replaces the colour; BOLD sets its flag; ITALIC is kept by nothing.
    public Style applyFormat(ChatFormatting format) {
        return switch (format) {
            case BOLD -> new Style(color, true);
            case ITALIC -> this;
            default -> new Style(TextColor.fromLegacyFormat(format), bold);
        };
    }
}
