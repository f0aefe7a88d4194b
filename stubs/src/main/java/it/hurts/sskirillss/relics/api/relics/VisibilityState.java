// Stand-in for Relics' VisibilityState (not kept by the templates).
package it.hurts.sskirillss.relics.api.relics;

public enum VisibilityState {
    OBFUSCATED
}
