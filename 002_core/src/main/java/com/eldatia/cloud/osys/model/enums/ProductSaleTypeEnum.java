/*
 * Sale-type key for group-buy activity products, exposed only through getKey().
 */
package com.eldatia.cloud.osys.model.enums;

/**
 * 活动商品销售类型："2" 团购商品
 */
public enum ProductSaleTypeEnum {
    GROUPBUY_PRODUCT("2");

    private String key;

    ProductSaleTypeEnum(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
