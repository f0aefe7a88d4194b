// Stand-in for Relics' stat scaling model.
package it.hurts.sskirillss.relics.api.relics.abilities.stats.scaling;

public interface ScalingModel {
    double apply(double value, double max, double target, int maxPoints, int level);
}
