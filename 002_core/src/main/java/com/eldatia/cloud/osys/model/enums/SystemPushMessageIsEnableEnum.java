/*
 * Usable flag of push messages, where "1" is usable and "0" marks deletion, the reverse of
 * IsEnableEnum.
 */
package com.eldatia.cloud.osys.model.enums;

/**
 * 推送消息是否可用："1" 可用，"0" 已删除
 */
public enum SystemPushMessageIsEnableEnum {
    YES("1"), DELETE("0");

    private String code;

    SystemPushMessageIsEnableEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
