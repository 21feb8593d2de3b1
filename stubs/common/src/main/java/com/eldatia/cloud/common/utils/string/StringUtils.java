package com.eldatia.cloud.common.utils.string;

/**
 * Stand-in for the maker's shared library (com.eldatia.cloud.common): blank check.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isBlank(String s) {
        return StringKit.isBlank(s);
    }
}
