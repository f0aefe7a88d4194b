// Stand-in for Minecraft's Font: text metrics (9-pixel lines, 6 pixels per character).
package net.minecraft.client.gui;

import net.minecraft.network.chat.FormattedText;

public class Font {
    /** Pixels per character, including the one-pixel gap. */
    public static final int CHAR_WIDTH = 6;

    public final int lineHeight = 9;

    /** The text's width in pixels: 6 per character (code points, so one per emoji or accented letter). */
    public int width(String text) {
        return text == null ? 0 : text.codePointCount(0, text.length()) * CHAR_WIDTH;
    }

    /** The resolved text's width (a Component's getString). */
    public int width(FormattedText text) {
        return width(text.getString());
    }
}
