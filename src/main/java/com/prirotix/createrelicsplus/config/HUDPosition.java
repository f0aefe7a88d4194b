/*
 * Lists the screen anchors the client config offers for the HUD bar.
 */
package com.prirotix.createrelicsplus.config;

public enum HUDPosition {
    ABOVE_HOTBAR,
    BOTTOM_RIGHT,
    TOP_LEFT,
    TOP_RIGHT
}
