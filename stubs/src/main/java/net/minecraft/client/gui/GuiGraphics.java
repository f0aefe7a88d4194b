// Stand-in for Minecraft's GuiGraphics: records every fill, text and blit call as a plain record, in order.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    /** A recorded draw call. */
    public sealed interface Call permits Fill, Text, Blit {
    }

    /** A filled rectangle from (x1, y1) to (x2, y2) (corners as given, not sorted) in ARGB colour. */
    public record Fill(int x1, int y1, int x2, int y2, int color) implements Call {
    }

    /**
     * A string drawn at (x, y). component is the Component passed (null when a String was drawn);
     * text is its resolved text.
     */
    public record Text(Font font, String text, Component component, int x, int y, int color, boolean shadow)
            implements Call {
    }

    /** A textured rectangle: w x h pixels at (x, y) from (u, v) of a texW x texH texture. */
    public record Blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height,
                       int textureWidth, int textureHeight) implements Call {
    }

    /** Every call, in order. */
    public final List<Call> calls = new ArrayList<>();
    private final Minecraft minecraft;
    private final PoseStack pose = new PoseStack();

    public GuiGraphics(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    /** Stand-in ctor: for the current client. */
    public GuiGraphics() {
        this(Minecraft.getInstance());
    }

    public int guiWidth() {
        return minecraft.getWindow().getGuiScaledWidth();
    }

    public int guiHeight() {
        return minecraft.getWindow().getGuiScaledHeight();
    }

    public PoseStack pose() {
        return pose;
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        calls.add(new Fill(x1, y1, x2, y2, color));
    }

    /** Draws with a shadow; returns the x after the text. */
    public int drawString(Font font, String text, int x, int y, int color) {
        return drawString(font, text, x, y, color, true);
    }

    /** Returns the x after the text (plus one with a shadow); a null text draws nothing. */
    public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        if (text == null) {
            return 0;
        }
        calls.add(new Text(font, text, null, x, y, color, dropShadow));
        return x + font.width(text) + (dropShadow ? 1 : 0);
    }

    public int drawString(Font font, Component text, int x, int y, int color) {
        return drawString(font, text, x, y, color, true);
    }

    public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        String resolved = text.getString();
        calls.add(new Text(font, resolved, text, x, y, color, dropShadow));
        return x + font.width(resolved) + (dropShadow ? 1 : 0);
    }

    /** Draws the text centred on x, with a shadow. */
    public void drawCenteredString(Font font, String text, int x, int y, int color) {
        drawString(font, text, x - font.width(text) / 2, y, color);
    }

    public void drawCenteredString(Font font, Component text, int x, int y, int color) {
        drawString(font, text, x - font.width(text) / 2, y, color);
    }

    public void blit(ResourceLocation texture, int x, int y, float uOffset, float vOffset, int width, int height,
                     int textureWidth, int textureHeight) {
        calls.add(new Blit(texture, x, y, uOffset, vOffset, width, height, textureWidth, textureHeight));
    }

    /** The 256 x 256 texture form. */
    public void blit(ResourceLocation texture, int x, int y, int uOffset, int vOffset, int width, int height) {
        blit(texture, x, y, uOffset, vOffset, width, height, 256, 256);
    }

    /** Stand-in extra: the fill calls, in order. */
    public List<Fill> fills() {
        return calls.stream().filter(Fill.class::isInstance).map(Fill.class::cast).toList();
    }

    /** Stand-in extra: the text calls, in order. */
    public List<Text> texts() {
        return calls.stream().filter(Text.class::isInstance).map(Text.class::cast).toList();
    }

    /** Stand-in extra: the blit calls, in order. */
    public List<Blit> blits() {
        return calls.stream().filter(Blit.class::isInstance).map(Blit.class::cast).toList();
    }
}
