// Stand-in for Relics' MathUtils: decimal rounding.
package it.hurts.sskirillss.relics.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MathUtils {
    /** value rounded half-up to the given number of decimal places. */
    public static double round(double value, int digits) {
        if (Double.isNaN(value) || Double.isInfinite(value)) return value;
        return BigDecimal.valueOf(value).setScale(Math.max(0, digits), RoundingMode.HALF_UP).doubleValue();
    }
}
