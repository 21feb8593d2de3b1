package com.eldatia.cloud.common.model.enums;

/**
 * Stand-in for the maker's shared library (com.eldatia.cloud.common): shop types of mall_shop_information.shop_type
 * (the codes of the order side's MobileShopTypeEnum: 7 mobile mall owner, 5 distributor).
 */
public enum ShopTypeEnum {

    MOBILE_MALL_SHOP("7", "移动商城店"),
    MOBILE_DISTRIBUTOR_SHOP("5", "分销店");

    private final String key;
    private final String desc;

    ShopTypeEnum(String key, String desc) {
        this.key = key;
        this.desc = desc;
    }

    public String getKey() {
        return key;
    }
}
