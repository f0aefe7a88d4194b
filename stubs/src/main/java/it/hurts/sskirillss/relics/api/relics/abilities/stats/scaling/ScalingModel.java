// Stand-in for Relics' stat scaling model: how an ability's level moves a stat toward its target.
package it.hurts.sskirillss.relics.api.relics.abilities.stats.scaling;

@FunctionalInterface
public interface ScalingModel {
    /**
     * @param value     the unscaled stat value (from its quality)
     * @param max       the upper bound of the stat's initial range
     * @param target    the target value
     * @param maxPoints the ability's max level at the highest rank
     * @param level     the ability's current level
     */
    double apply(double value, double max, double target, int maxPoints, int level);
}
