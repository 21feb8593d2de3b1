/*
 * Push platform keys stored as integers, resolved to labels through getName(Integer).
 */
package com.eldatia.cloud.osys.model.enums;

/**
 * 推送消息平台：1 安卓，2 IOS
 */
public enum SystemPushMessageClientTypeEnum {
    GOOGLE_ANDROID(1, "安卓"), IOS(2, "IOS");

    private Integer key;
    private String name;

    SystemPushMessageClientTypeEnum(Integer key, String name) {
        this.key = key;
        this.name = name;
    }

    public static String getName(Integer key) {
        for (SystemPushMessageClientTypeEnum e : values()) {
            // Integer.equals compares by value, so an Integer read from storage matches its
            // constant. A null or unknown key yields null.
            if (e.key.equals(key)) {
                return e.name;
            }
        }
        return null;
    }

    public Integer getKey() {
        return key;
    }

    public String getName() {
        return name;
    }
}
