/*
 * Resolves the platform code of a page to the constant itself rather than to its description, so
 * callers can switch on the result.
 */
package com.eldatia.cloud.osys.model.enums;

/**
 * 页面所属平台
 */
public enum BelongToEnum {
    MALL("1", "生活端"), MERCHANT("2", "商家端"), WHOLE_SALE("3", "批发端"), MOBILE("4", "移动商城");

    private String code;
    private String desc;

    BelongToEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public static BelongToEnum getBelong(String code) {
        for (BelongToEnum e : values()) {
            // Unmatched or null codes fall through and return null, so callers must check before
            // dereferencing.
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
