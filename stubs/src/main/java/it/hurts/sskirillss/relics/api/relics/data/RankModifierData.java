// Stand-in for Relics' rank modifier data.
package it.hurts.sskirillss.relics.api.relics.data;

public record RankModifierData(boolean isEnabled) {
}
