/*
 * One-piece drop shipping is flagged with the string codes 0 and 1, read through getCode; desc has
 * no getter.
 */
package com.eldatia.order.api.module.enums;

/**
 * 是否支持一件代发
 */
public enum SupportDeliverOneEnum {
    NO("0","否"),YES("1","是");

    private String code;
    private String desc;

    SupportDeliverOneEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }
}
