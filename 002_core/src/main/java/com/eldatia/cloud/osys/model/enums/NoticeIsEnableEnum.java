/*
 * Availability flag for notices, where "0" is usable, with a lookup from code to label.
 */
package com.eldatia.cloud.osys.model.enums;

/**
 * 公告是否可用："0" 可用，"1" 不可用
 */
public enum NoticeIsEnableEnum {
    ENABLE("0", "可用"), DISABLE("1", "不可用");

    private String code;
    private String desc;

    NoticeIsEnableEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public static String getDesc(String code) {
        for (NoticeIsEnableEnum e : values()) {
            // Codes are compared as exact strings, and anything else, including null, yields null.
            if (e.code.equals(code)) {
                return e.desc;
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
