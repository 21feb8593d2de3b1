/*
 * Client type codes with their labels.
 */
package com.eldatia.cloud.osys.model.enums;

/**
 * 客户端类型
 */
public enum ClientTypeEnum {
    ANDROID("1", "安卓"), IOS("2", "IOS"), H5("3", "H5");

    private String code;
    private String desc;

    ClientTypeEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * This static getCode(String) overloads the instance getCode() but returns the matching
     * constant, not a code. It gives null when nothing matches.
     */
    public static ClientTypeEnum getCode(String code) {
        for (ClientTypeEnum e : values()) {
            if (e.code.equals(code)) {
                return e;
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
