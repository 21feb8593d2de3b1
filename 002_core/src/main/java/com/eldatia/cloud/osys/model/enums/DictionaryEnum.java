/*
 * Holds dictionary type keys as constants, each exposing its key string through getKey.
 */
package com.eldatia.cloud.osys.model.enums;

/**
 * 公用字典（system_dictionary）的类型编码
 */
public enum DictionaryEnum {
    /** 移动商城配置，如 push_money（分销收益比例） */
    MOBILE_SHOP("mobile_shop");

    private String key;

    DictionaryEnum(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
