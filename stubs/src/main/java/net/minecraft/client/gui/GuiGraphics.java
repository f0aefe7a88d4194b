// Stand-in for Minecraft's GuiGraphics: records every fill, text and blit call as a plain record, in order.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public sealed interface Call permits Fill, Text, Blit {
    }

    // Corners as given, colour ARGB.
    public record Fill(int x1, int y1, int x2, int y2, int color) implements Call {
    }

    // component is null when a String was drawn; text is the resolved text.
    public record Text(Font font, String text, Component component, int x, int y, int color, boolean shadow)
            implements Call {
    }

    public record Blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height,
                       int textureWidth, int textureHeight) implements Call {
    }

    public final List<Call> calls = new ArrayList<>();

    /**
     * Nothing is drawn and the corners are kept as given, while Minecraft's fill swaps them so
     * that either order covers the same area.
     */
    public void fill(int x1, int y1, int x2, int y2, int color) {
        calls.add(new Fill(x1, y1, x2, y2, color));
    }

    // Returns the x after the text (one more with a shadow).
    public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        calls.add(new Text(font, text, null, x, y, color, dropShadow));
        return x + font.width(text) + (dropShadow ? 1 : 0);
    }

    public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        String resolved = text.getString();
        calls.add(new Text(font, resolved, text, x, y, color, dropShadow));
        return x + font.width(resolved) + (dropShadow ? 1 : 0);
    }

    public void blit(ResourceLocation texture, int x, int y, float uOffset, float vOffset, int width, int height,
                     int textureWidth, int textureHeight) {
        calls.add(new Blit(texture, x, y, uOffset, vOffset, width, height, textureWidth, textureHeight));
    }

    // Stand-in extras: the calls of one kind, in order.
    public List<Fill> fills() {
        return only(Fill.class);
    }

    public List<Text> texts() {
        return only(Text.class);
    }

    private <C extends Call> List<C> only(Class<C> type) {
        return calls.stream().filter(type::isInstance).map(type::cast).toList();
    }
}
