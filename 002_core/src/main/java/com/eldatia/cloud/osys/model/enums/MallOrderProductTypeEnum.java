/*
 * Classifies order products by ownership code, deriving that code from a commodity type through
 * getBelongType.
 */
package com.eldatia.cloud.osys.model.enums;

import org.apache.commons.lang3.StringUtils;

/**
 * 商品所属类型："0" 直营，"1" 加盟，"3" 店供
 */
public enum MallOrderProductTypeEnum {
    COMMON("0"), PROXY_DELIVER("1"), THIRD_SHOP("3");

    private String code;

    MallOrderProductTypeEnum(String code) {
        this.code = code;
    }

    /** 平台直营、分销入仓为直营，店供为店供，其余为加盟 */
    public static MallOrderProductTypeEnum getBelongType(String commodityType) {
        // StringUtils.equals accepts a null commodityType without throwing. Any value matching
        // none of the three commodity codes, unknown ones included, falls through to PROXY_DELIVER
        // with code "1".
        if (StringUtils.equals(CommodityTypeEnum.PLATFORM.getCode(), commodityType)
                || StringUtils.equals(CommodityTypeEnum.DISTRIBUTION_WAREHOUSING.getCode(), commodityType)) {
            return COMMON;
        } else if (StringUtils.equals(CommodityTypeEnum.THIRD_PARTY.getCode(), commodityType)) {
            return THIRD_SHOP;
        }
        return PROXY_DELIVER;
    }

    public String getCode() {
        return code;
    }
}
