// Stand-in for Minecraft's Font: text metrics (9-pixel lines, 6 pixels per character).
package net.minecraft.client.gui;

import net.minecraft.network.chat.FormattedText;

public class Font {
    public final int lineHeight = 9;

    public int width(String text) {
        // Every code point counts as 6 pixels here, whereas Minecraft measures each glyph's own
        // width.
        return text.codePointCount(0, text.length()) * 6;
    }

    public int width(FormattedText text) {
        return width(text.getString());
    }
}
