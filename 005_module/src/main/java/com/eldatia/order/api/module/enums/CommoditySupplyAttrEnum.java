/*
 * Defines a single supply attribute with code 1; getCode returns it, and desc has no accessor.
 */
package com.eldatia.order.api.module.enums;

/**
 * 商品供货属性
 */
public enum CommoditySupplyAttrEnum {
    PLATFORM("1","平台供货");

    private String code;
    private String desc;

    CommoditySupplyAttrEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }
}
