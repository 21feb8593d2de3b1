package com.eldatia.cloud.common.utils.common;

import java.util.UUID;

/**
 * Stand-in for the maker's shared library (com.eldatia.cloud.common): 32-character ids.
 */
public final class UUIDUtil {

    private UUIDUtil() {
    }

    public static String generateUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
