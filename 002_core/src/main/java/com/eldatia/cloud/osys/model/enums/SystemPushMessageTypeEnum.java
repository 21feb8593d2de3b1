/*
 * Push message types by integer key, with getName(Integer) turning a stored key into its label.
 */
package com.eldatia.cloud.osys.model.enums;

/**
 * 推送消息类型：1 系统消息，2 版本更新
 */
public enum SystemPushMessageTypeEnum {
    SYSTEM_MESSAGE(1, "系统消息"), VERSION_MESSAGE(2, "版本更新");

    private Integer key;
    private String name;

    SystemPushMessageTypeEnum(Integer key, String name) {
        this.key = key;
        this.name = name;
    }

    public static String getName(Integer key) {
        for (SystemPushMessageTypeEnum e : values()) {
            // Matching uses Integer.equals, so a null or unknown key returns null.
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
