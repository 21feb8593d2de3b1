/*
 * Ad placement-type keys and names with getters only, and no reverse lookup from a stored key.
 */
package com.eldatia.cloud.osys.model.enums;

/**
 * 广告类型
 */
public enum AdTypesEnum {
    BANNER("1", "轮播图"), POPUP("2", "弹窗"), SPLASH("3", "开屏");

    private String key;
    private String name;

    AdTypesEnum(String key, String name) {
        this.key = key;
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }
}
