package com.eldatia.cloud.common.utils.secure;

import org.springframework.util.DigestUtils;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the maker's shared library (com.eldatia.cloud.common): MD5 hex digests.
 */
public final class Md5Util {

    private Md5Util() {
    }

    public static String md5(String text) {
        return DigestUtils.md5DigestAsHex(text.getBytes(StandardCharsets.UTF_8));
    }
}
