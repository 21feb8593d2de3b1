/*
 * Names the shop types that own products, each with a string code and display text, and derives a
 * shop type from a product's commodity type code. The two-argument getShopType routes through
 * CommodityTypeEnum.queryEnum and a switch, and uses the warehouse flag only for the platform,
 * distribution-warehousing and advance-booking cases. The deprecated one-argument form compares
 * codes with StringUtils.equals and covers fewer commodity types. Both forms return null when no
 * shop type applies, as queryEnum does for an unknown code.
 */
package com.eldatia.order.api.module.enums;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Description : 第三方的增加成员的时候需要同步修改 CommodityTypeEnum 中代码
 */
public enum MobileShopTypeEnum {

    PLATFORM("1","蜘点直营店"),
    SUPPORT_DELIVER_ONE("4","一件代发供应商"),
    DISTRIBUTION("5","分销商"),
    MOBILE_MALL_OWNER("7","移动商城主"),
    WAREHOUSE("8","综合仓"),
    THIRD_PARTY_IMPORT("9","点点猫");

    private String code;
    private String desc;

    /**
     * Returns every constant except WAREHOUSE as a fixed-size list backed by an array, so add and
     * remove throw UnsupportedOperationException.
     */
    public static List<MobileShopTypeEnum> getPlatformShopType() {
        return Arrays.asList(PLATFORM, SUPPORT_DELIVER_ONE, DISTRIBUTION,
                MOBILE_MALL_OWNER,THIRD_PARTY_IMPORT);
    }

    /**
     * A single-element fixed-size list holding the one constant that getPlatformShopType leaves
     * out.
     */
    public static List<MobileShopTypeEnum> getWarehouseShopType() {
        return Arrays.asList(MobileShopTypeEnum.WAREHOUSE);
    }


    MobileShopTypeEnum(String code,String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Linear search on code; a null or unmatched shopType returns null, so callers must check the
     * result.
     */
    public static MobileShopTypeEnum queryEnum(String shopType) {
        for (MobileShopTypeEnum mobileShopTypeEnum: MobileShopTypeEnum.values()) {
            if (mobileShopTypeEnum.getCode().equals(shopType)) {
                return mobileShopTypeEnum;
            }
        }
        return null;
    }

    /**
     * 根据商品类型获取店铺类型
     * @param commodityType 商品类型
     * @param wareHouseSign 是否是综合仓标识  true 是;反之否
     * @return 店铺类型，无对应时为 null
     */
    @Nullable
    public static MobileShopTypeEnum getShopType(@NotNull String commodityType, boolean wareHouseSign) {
        // Example: an advance-booking commodity yields WAREHOUSE when wareHouseSign is true and
        // PLATFORM when it is false, while the warehouse-type commodity cases yield WAREHOUSE
        // whatever the flag.
        switch (CommodityTypeEnum.queryEnum(commodityType)) {
            case PLATFORM:
            case DISTRIBUTION_WAREHOUSING:
            case ADVANCE_BOOKING:
                return wareHouseSign ? WAREHOUSE: PLATFORM;
            case DISTRIBUTION:
                return DISTRIBUTION;
            case SUPPORT_DELIVER_ONE:
                return SUPPORT_DELIVER_ONE;
            case MOBILE_MALL_OWNER:
                return MOBILE_MALL_OWNER;
            case THIRD_PARTY_IMPORT:
                return THIRD_PARTY_IMPORT;
            case WAREHOUSE:
            case PFT:
            case PFT_WAREHOUSE:
            case PLATFORM_WAREHOUSE:
                return MobileShopTypeEnum.WAREHOUSE;
            // Any commodity type not listed above maps to no shop type.
            default:
                return null;
        }
    }

    /**
     * 即将废弃该方法
     * @param commodityType 商品类型
     * @return 店铺类型，无对应时为 null
     */
    @Deprecated
    public static MobileShopTypeEnum getShopType(String commodityType) {
        MobileShopTypeEnum shopTypeEnum;

        // StringUtils.equals is null-safe, so a null commodityType reaches the final branch
        // without an exception.
        if(StringUtils.equals(CommodityTypeEnum.PLATFORM.getCode(), commodityType)) {
            // 平台商品的情况下，统一返回为"平台-自有"
            shopTypeEnum = MobileShopTypeEnum.PLATFORM;
        } else if(StringUtils.equals(CommodityTypeEnum.DISTRIBUTION.getCode(), commodityType)) {
            // 分销商
            shopTypeEnum = MobileShopTypeEnum.DISTRIBUTION;
        } else if(StringUtils.equals(CommodityTypeEnum.DISTRIBUTION_WAREHOUSING.getCode(), commodityType)) {
            // 分销入仓
            shopTypeEnum = MobileShopTypeEnum.PLATFORM;
        } else if(StringUtils.equals(CommodityTypeEnum.MOBILE_MALL_OWNER.getCode(), commodityType)) {
            // 移动商城拥有者
            shopTypeEnum = MobileShopTypeEnum.MOBILE_MALL_OWNER;
        } else if(StringUtils.equals(CommodityTypeEnum.THIRD_PARTY_IMPORT.getCode(), commodityType)) {
            // 点点猫
            shopTypeEnum = MobileShopTypeEnum.THIRD_PARTY_IMPORT;
        }
        else {
            // Unlike the two-argument overload, support-deliver-one, advance-booking and all
            // warehouse commodity types land here and give null.
            shopTypeEnum = null;
        }

        return shopTypeEnum;
    }


    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

}
