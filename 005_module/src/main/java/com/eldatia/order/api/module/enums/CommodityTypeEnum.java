/*
 * Maps commodity type codes to constants with descriptions, and treats three types as platform
 * commodities: platform, distribution warehousing and advance booking. queryEnum scans the
 * constants linearly and falls back to UNKNOWN, so it never returns null.
 */
package com.eldatia.order.api.module.enums;

import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/*商品类型Enum*/

public enum CommodityTypeEnum {
    //商品类型(1:平台,3:店供,4:一件代发,5:分销-不入仓,6:分销-入仓,7:移动商城-主商品;8为仓供)
    PLATFORM("1","平台直营"),THIRD_PARTY("3","店供"),SUPPORT_DELIVER_ONE("4","一件代发")
    ,DISTRIBUTION("5","分销不入仓"),DISTRIBUTION_WAREHOUSING("6","分销入仓"),
    MOBILE_MALL_OWNER("7","移动商城主商品"),WAREHOUSE("8","仓供"),THIRD_PARTY_IMPORT("9","第三方导入商品"),
    PFT("10","批发通商品"),PFT_WAREHOUSE("11","综合仓采购批发通商品"),
    PLATFORM_WAREHOUSE("12","综合仓采购直营商品"),
    ADVANCE_BOOKING("13","预售"),
    UNKNOWN("0","未知类型"),
    ;
    private String code;
    private String desc;
    /**
     * Holds the same three codes that isPlatformCommodity tests, so the two must be edited
     * together. Arrays.asList returns a fixed-size list, so add and remove throw.
     */
    public static List<String> advancePreSaleCommodityType = Arrays.asList(PLATFORM.getCode(),DISTRIBUTION_WAREHOUSING.getCode(),ADVANCE_BOOKING.getCode());
    CommodityTypeEnum(String code, String desc){
        this.code = code;
        this.desc = desc;
    }

    /**
     * A null or unknown input yields false, because each constant's code sits on the left of
     * equals.
     */
    public static boolean isPlatformCommodity(String commodityType) {
        return PLATFORM.getCode().equals(commodityType) || DISTRIBUTION_WAREHOUSING.getCode().equals(commodityType)
                || ADVANCE_BOOKING.getCode().equals(commodityType);
    }

    public String getCode() {
        return code;
    }

    @NotNull
    public static CommodityTypeEnum queryEnum(String type) {
        // A null type matches no code and ends at UNKNOWN; the input "0" also returns UNKNOWN,
        // because that is UNKNOWN's own code.
        for (CommodityTypeEnum typeEnum : CommodityTypeEnum.values()) {
            if (typeEnum.getCode().equals(type)) {
                return typeEnum;
            }
        }

        return CommodityTypeEnum.UNKNOWN;
    }

    public String getDesc() {
        return desc;
    }

}
