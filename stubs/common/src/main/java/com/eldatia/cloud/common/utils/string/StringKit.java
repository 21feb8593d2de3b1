package com.eldatia.cloud.common.utils.string;

import org.apache.commons.lang3.StringUtils;

/**
 * Stand-in for the maker's shared library (com.eldatia.cloud.common): blank checks.
 */
public final class StringKit {

    private StringKit() {
    }

    public static boolean isBlank(String s) {
        return StringUtils.isBlank(s);
    }

    public static boolean isNotBlank(String s) {
        return StringUtils.isNotBlank(s);
    }
}
