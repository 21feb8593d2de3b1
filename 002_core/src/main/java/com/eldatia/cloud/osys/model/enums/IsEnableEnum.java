/*
 * Shared enable flag with a reverse lookup from code to label.
 */
package com.eldatia.cloud.osys.model.enums;

/**
 * 是否启用（是否）："0" 启用，"1" 禁用
 */
public enum IsEnableEnum {
    /**
     * ENABLE is "0" here, the reverse of SystemPushMessageIsEnableEnum, where "1" means usable.
     */
    ENABLE("0", "启用"), DISABLE("1", "禁用");

    private String code;
    private String desc;

    IsEnableEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public static String getDesc(String code) {
        for (IsEnableEnum e : values()) {
            // A null or unknown code returns null instead of throwing.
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
