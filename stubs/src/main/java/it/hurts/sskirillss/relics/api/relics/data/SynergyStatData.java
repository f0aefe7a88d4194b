// Stand-in for Relics' synergy stat data.
package it.hurts.sskirillss.relics.api.relics.data;

public record SynergyStatData(double getValue) {
}
