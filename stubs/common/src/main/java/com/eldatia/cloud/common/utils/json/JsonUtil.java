package com.eldatia.cloud.common.utils.json;

import com.alibaba.fastjson.JSON;

/**
 * Stand-in for the maker's shared library (com.eldatia.cloud.common): JSON text of objects and back.
 */
public final class JsonUtil {

    private JsonUtil() {
    }

    public static String toJson(Object o) {
        return JSON.toJSONString(o);
    }

    /** The object of the text; null for null or unparsable text. */
    public static <T> T toBean(String json, Class<T> type) {
        try {
            return json == null ? null : JSON.parseObject(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
