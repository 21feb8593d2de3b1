package com.eldatia.cloud.common.utils.number;

import java.math.BigDecimal;

/**
 * Stand-in for the maker's shared library (com.eldatia.cloud.common): null-safe amount arithmetic (null counts as zero).
 */
public final class BigDecimalUtil {

    private BigDecimalUtil() {
    }

    private static BigDecimal z(BigDecimal v) {
        return v == null ? BigDecimal.ZERO : v;
    }

    public static BigDecimal add(BigDecimal a, BigDecimal b) {
        return z(a).add(z(b));
    }

    public static BigDecimal subtract(BigDecimal a, BigDecimal b) {
        return z(a).subtract(z(b));
    }

    public static BigDecimal multiply(BigDecimal a, BigDecimal b) {
        return z(a).multiply(z(b));
    }

    /** The value when positive, else zero. */
    public static BigDecimal compareZeroBackSelfOrGetZero(BigDecimal v) {
        return v != null && v.compareTo(BigDecimal.ZERO) > 0 ? v : BigDecimal.ZERO;
    }
}
