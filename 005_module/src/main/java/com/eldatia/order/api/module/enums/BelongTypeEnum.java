/*
 * Product ownership maps to the string codes 1 and 3; only getCode exposes a value, and desc has
 * no getter.
 */
package com.eldatia.order.api.module.enums;

/**
 * 商品归属
 */
public enum BelongTypeEnum {
    PLATFORM("1","平台直营"),THIRD_PARTY("3","店供");

    private String code;
    private String desc;

    BelongTypeEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }
}
