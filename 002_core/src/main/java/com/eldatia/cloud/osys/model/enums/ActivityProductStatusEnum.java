/*
 * Shelf status keys of activity products with their labels. There is no lookup, so callers read
 * getKey() and getValue() directly.
 */
package com.eldatia.cloud.osys.model.enums;

/**
 * 活动商品状态："0" 上架，"1" 下架
 */
public enum ActivityProductStatusEnum {
    ON_SHELF("0", "上架"), OFF_SHELF("1", "下架");

    private String key;
    private String value;

    ActivityProductStatusEnum(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
