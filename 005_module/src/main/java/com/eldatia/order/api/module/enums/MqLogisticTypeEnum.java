/*
 * Delivery types sent as message logistic codes, each holding a code and a label. get maps a
 * product type, compared against CommodityTypeEnum codes, to the code of one of these constants.
 */
package com.eldatia.order.api.module.enums;

import org.jetbrains.annotations.NotNull;

public enum MqLogisticTypeEnum {

    /**
     * 周边好货，商品属于非白名单品类配送类型
     */
    MOBILE_MALL("ZBHH", "物流配送"),

    /**
     * 周边好货，商品属于白名单品类配送类型
     */
    MOBILE_MALL_IN_WHITELIST("ZBHHT", "物流配送"),

    /**
     * 一件代发，商品非白名单品类配送类型
     */
    DISTRIBUTION("HZYJDF", "分销代发"),

    /**
     * 除周边好货与一件代发以外的商品配送类型
     */
    OTHERS("ERPZHCZYLS", "进销存,综合仓,自营,零售");

    private String code;

    private String desc;

    MqLogisticTypeEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Checks run in order: the MOBILE_MALL_OWNER type gives ZBHH, SUPPORT_DELIVER_ONE or
     * DISTRIBUTION gives HZYJDF, and any other value falls through to ERPZHCZYLS, so no input
     * leaves the method without a code.
     */
    public static String get(@NotNull String productType) {
        if (CommodityTypeEnum.MOBILE_MALL_OWNER.getCode().equals(productType)) {
            return  MOBILE_MALL.code;

        } if (CommodityTypeEnum.SUPPORT_DELIVER_ONE.getCode().equals(productType)
                || CommodityTypeEnum.DISTRIBUTION.getCode().equals(productType)) {
            return MqLogisticTypeEnum.DISTRIBUTION.code;
        } else {
            return MqLogisticTypeEnum.OTHERS.code;
        }
    }

    public String getCode(){
        return this.code;
    }
}
