/*
 * Repeat cycles of push messages with labels, and getName(Integer) resolves a stored key.
 */
package com.eldatia.cloud.osys.model.enums;

/**
 * 推送消息周期：1 每天，2 每周 (为空时只推送一次)
 */
public enum SystemPushMessagePushCycleEnum {
    ONCE_A_DAY(1, "每天"), WEEKLY(2, "每周");

    private Integer key;
    private String name;

    SystemPushMessagePushCycleEnum(Integer key, String name) {
        this.key = key;
        this.name = name;
    }

    public static String getName(Integer key) {
        for (SystemPushMessagePushCycleEnum e : values()) {
            // A null key, which stands for a one-time push, matches nothing and returns null, so
            // callers need their own label for that case.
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
