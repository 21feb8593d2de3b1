/*
 * Enable and disable flags for mobile activities, with getName turning a stored key into its
 * label.
 */
package com.eldatia.cloud.osys.model.enums;

/**
 * 移动活动状态："0" 启用，"1" 禁用
 */
public enum AppActivityStatusEnum {
    ENABLE("0", "启用"), DISABLE("1", "禁用");

    private String key;
    private String name;

    AppActivityStatusEnum(String key, String name) {
        this.key = key;
        this.name = name;
    }

    public static String getName(String key) {
        for (AppActivityStatusEnum e : values()) {
            // An unknown or null key never matches, so getName returns null instead of throwing.
            if (e.key.equals(key)) {
                return e.name;
            }
        }
        return null;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }
}
