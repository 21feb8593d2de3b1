/*
 * Sale-type code for group-buy products on the mobile mall, with getCode() as its only accessor.
 */
package com.eldatia.cloud.osys.model.enums;

/**
 * 移动商城商品销售类型："2" 团购商品
 */
public enum MobileProductSaleTypeEnum {
    GROUP("2");

    private String code;

    MobileProductSaleTypeEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
