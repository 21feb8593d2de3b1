/*
 * Targeting modes of a push message by integer key, with getters only. Callers compare getKey() to
 * the stored value themselves.
 */
package com.eldatia.cloud.osys.model.enums;

/**
 * 推送消息定向：1 全部用户，2 单个用户，3 批量用户
 */
public enum SystemPushMessagePushDirectionEnum {
    ALL_USER(1, "全部用户"), SINGLE_USER(2, "单个用户"), BATCH_USER(3, "批量用户");

    private Integer key;
    private String name;

    SystemPushMessagePushDirectionEnum(Integer key, String name) {
        this.key = key;
        this.name = name;
    }

    public Integer getKey() {
        return key;
    }

    public String getName() {
        return name;
    }
}
