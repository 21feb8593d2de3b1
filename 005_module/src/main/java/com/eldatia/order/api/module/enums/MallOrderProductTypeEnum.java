/*
 * Classifies an ordered product as directly run, franchise-delivered or shop-supplied, using
 * string codes "0", "1" and "3". Besides reverse lookup by code, two getBelongType overloads work
 * out the kind from other enums' codes. One uses an ownership code plus a support-deliver-one
 * flag, and the other uses a single commodity type code. Both fall back to PROXY_DELIVER when
 * nothing matches.
 */
package com.eldatia.order.api.module.enums;

import org.apache.commons.lang3.StringUtils;

public enum  MallOrderProductTypeEnum {
    COMMON("0", "直营"),
    PROXY_DELIVER("1", "加盟"),
    THIRD_SHOP("3", "店供");

    public static MallOrderProductTypeEnum get(String code) {
        for (MallOrderProductTypeEnum bean : MallOrderProductTypeEnum.values()) {
            if (bean.getCode().equals(code)) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Platform-owned items become COMMON only when the flag equals SupportDeliverOneEnum.NO's
     * code; YES, any other flag or null gives PROXY_DELIVER. Third-party ownership gives
     * THIRD_SHOP, and an unknown owner gives PROXY_DELIVER. StringUtils.equals accepts null
     * arguments without throwing.
     */
    public static MallOrderProductTypeEnum getBelongType(String belong, String supportDeliverOne) {
        if(StringUtils.equals(BelongTypeEnum.PLATFORM.getCode(), belong)){
            if(StringUtils.equals(SupportDeliverOneEnum.YES.getCode(), supportDeliverOne)){
                return PROXY_DELIVER;
            } else if(StringUtils.equals(SupportDeliverOneEnum.NO.getCode(), supportDeliverOne)){
                return COMMON;
            }
            return PROXY_DELIVER;
        } else if(StringUtils.equals(BelongTypeEnum.THIRD_PARTY.getCode(), belong)){
            return THIRD_SHOP;
        }
        return PROXY_DELIVER;
    }

    /**
     * Platform and distribution-warehousing types map to COMMON and third-party to THIRD_SHOP.
     * Support-deliver-one, distribution and any unmatched or null type map to PROXY_DELIVER.
     */
    public static MallOrderProductTypeEnum getBelongType(String commodityType) {
        if(StringUtils.equals(CommodityTypeEnum.PLATFORM.getCode(), commodityType)){
            return COMMON;
        } else if(StringUtils.equals(CommodityTypeEnum.THIRD_PARTY.getCode(), commodityType)){
            return THIRD_SHOP;
        } else if(StringUtils.equals(CommodityTypeEnum.SUPPORT_DELIVER_ONE.getCode(), commodityType)){
            return PROXY_DELIVER;
        }  else if(StringUtils.equals(CommodityTypeEnum.DISTRIBUTION.getCode(), commodityType)){
            return PROXY_DELIVER;
        } else if(StringUtils.equals(CommodityTypeEnum.DISTRIBUTION_WAREHOUSING.getCode(), commodityType)){
            return COMMON;
        }
        return PROXY_DELIVER;
    }

    /**
     * Returns "" for a code with no constant, such as "2", which no type uses.
     */
    public static String getDesc(String code) {
        MallOrderProductTypeEnum bean = get(code);
        if (bean == null) {
            return "";
        }
        return bean.getDesc();
    }

    MallOrderProductTypeEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    String code;
    String desc;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
