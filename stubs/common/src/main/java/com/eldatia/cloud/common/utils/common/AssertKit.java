package com.eldatia.cloud.common.utils.common;

import com.eldatia.cloud.common.exception.BusinessException;
import org.apache.commons.lang3.StringUtils;

/**
 * Stand-in for the maker's shared library (com.eldatia.cloud.common): checks that throw a BusinessException
 * carrying the given message.
 */
public final class AssertKit {

    private AssertKit() {
    }

    public static void gtIntZero(int value, String msg) {
        if (value <= 0) {
            throw new BusinessException(msg);
        }
    }

    public static void isBlank(String s, String msg) {
        if (StringUtils.isBlank(s)) {
            throw new BusinessException(msg);
        }
    }

    /** Throws when the text is longer than max. */
    public static void isLength(String s, int max, String msg) {
        if (s != null && s.length() > max) {
            throw new BusinessException(msg);
        }
    }

    public static void isNull(Object o, String msg) {
        if (o == null) {
            throw new BusinessException(msg);
        }
    }
}
