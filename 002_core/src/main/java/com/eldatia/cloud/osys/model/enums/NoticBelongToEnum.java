/*
 * Platforms a notice applies to, using the same four codes as BelongToEnum and resolved to labels
 * by getDesc.
 */
package com.eldatia.cloud.osys.model.enums;

/**
 * 公告适用于
 */
public enum NoticBelongToEnum {
    MALL("1", "生活端"), MERCHANT("2", "商家端"), WHOLE_SALE("3", "批发端"), MOBILE("4", "移动商城");

    private String code;
    private String desc;

    NoticBelongToEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public static String getDesc(String code) {
        for (NoticBelongToEnum e : values()) {
            // A null or unmatched code returns null rather than throwing, since e.code is never
            // null.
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
