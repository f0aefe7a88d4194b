// Stand-in for Mojang's Window: only the GUI-scaled size the HUD layout reads (427 x 240: 1280 x 720 at scale 3).
package com.mojang.blaze3d.platform;

public final class Window {
    /**
     * The size is fixed here, unlike Mojang's Window, whose scaled size follows the real window.
     */
    private final int guiScaledWidth = 427;
    private final int guiScaledHeight = 240;

    public int getGuiScaledWidth() {
        return guiScaledWidth;
    }

    public int getGuiScaledHeight() {
        return guiScaledHeight;
    }
}

