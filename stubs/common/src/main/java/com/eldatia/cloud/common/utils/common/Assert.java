package com.eldatia.cloud.common.utils.common;

import com.eldatia.cloud.common.exception.BusinessException;
import org.apache.commons.lang3.StringUtils;

/**
 * Stand-in for the maker's shared library (com.eldatia.cloud.common): checks that throw a BusinessException
 * carrying the given message.
 */
public final class Assert {

    private Assert() {
    }

    /** Throws when null; otherwise returns the argument. */
    public static <T> T checkNotNull(T o, String msg) {
        if (o == null) {
            throw new BusinessException(msg);
        }
        return o;
    }

    public static void isBlank(String s, String msg) {
        if (StringUtils.isBlank(s)) {
            throw new BusinessException(msg);
        }
    }

    public static void objectIsNull(Object o, String msg) {
        checkNotNull(o, msg);
    }

    /** Throws when the object is NOT null (it already exists). */
    public static void NotNull(Object o, String msg) {
        if (o != null) {
            throw new BusinessException(msg);
        }
    }

    /** Throws unless the update count is positive. */
    public static void resultCheck(int rows, String msg) {
        if (rows <= 0) {
            throw new BusinessException(msg);
        }
    }
}
