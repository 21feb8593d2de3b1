/*
 * Defines only the disabled state, code 2; getCode returns that string code, and desc stays
 * internal.
 */
package com.eldatia.order.api.module.enums;

/**
 * 商品/SKU 是否启用(1:启用,2:禁用)
 */
public enum IsEnableEnum {
    NO("2","禁用");

    private String code;
    private String desc;

    IsEnableEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }
}
