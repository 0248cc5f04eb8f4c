package app.util;

import java.math.BigDecimal;

/**
 * Writes amounts without needless decimals.
 */
public class NumberUtils {

    /**
     * The shortest plain form of value: 50.0 gives "50", 8.50 gives "8.5", 0.0 gives "0". Never
     * uses exponent notation. A null value counts as 0.
     */
    public static String toNumber(Double value) {
        if (value == null) {
            return "0";
        }
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
