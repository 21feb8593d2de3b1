/*
 * Resolves activity content-type keys to display names through getName.
 */
package com.eldatia.cloud.osys.model.enums;

/**
 * 活动内容类型："1" 商品，"2" H5页面
 */
public enum ActivityContentTypeEnums {
    PRODUCT("1", "商品"), H5("2", "H5页面");

    private String key;
    private String name;

    ActivityContentTypeEnums(String key, String name) {
        this.key = key;
        this.name = name;
    }

    public static String getName(String key) {
        for (ActivityContentTypeEnums e : values()) {
            // An unknown or null key matches no constant and yields null, since key.equals(null)
            // is false.
            if (e.key.equals(key)) {
                return e.name;
            }
        }
        return null;
    }
}
