/*
 * Maps fixed string commodity type codes to display names; both static lookups scan every constant
 * and return null when none matches.
 */
package com.eldatia.cloud.osys.model.enums;

/**
 * 商品类型（1:平台直营,3:店供,4:一件代发,5:分销不入仓,6:分销入仓,7:移动商城主商品,8:仓供,9:第三方导入商品）
 */
public enum CommodityTypeEnum {
    PLATFORM("1", "平台直营"), THIRD_PARTY("3", "店供"), SUPPORT_DELIVER_ONE("4", "一件代发"),
    DISTRIBUTION("5", "分销不入仓"), DISTRIBUTION_WAREHOUSING("6", "分销入仓"),
    MOBILE_MALL_OWNER("7", "移动商城主商品"), WAREHOUSE("8", "仓供"), THIRD_PARTY_IMPORT("9", "第三方导入商品");

    private String code;
    private String desc;

    CommodityTypeEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /** 按类型编码取枚举，没有时为null */
    public static CommodityTypeEnum queryEnum(String code) {
        for (CommodityTypeEnum e : values()) {
            // Equals is called on the constant's code, so a null argument matches nothing and
            // yields null rather than throwing.
            if (e.code.equals(code)) {
                return e;
            }
        }
        return null;
    }

    /** 按类型编码取类型名称，没有时为null */
    public static String getCode(String code) {
        CommodityTypeEnum e = queryEnum(code);
        // For example, "5" resolves to DISTRIBUTION and returns its desc; "2" has no constant and
        // returns null.
        return e == null ? null : e.desc;
    }

    public String getCode() {
        return code;
    }
}
