// Stand-in for Relics' VisibilityState: how the relic screen shows an entry before its rank modifier is reached.
package it.hurts.sskirillss.relics.api.relics;

public enum VisibilityState {
    VISIBLE,
    OBFUSCATED,
    HIDDEN
}
