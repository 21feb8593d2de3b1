/*
 * Classifies mobile orders by string type code. The types are retail, warehouse home-delivery
 * retail, a deprecated push-to-provincial-warehouse type, mobile recharge, and UNKNOWN for "0".
 * queryType maps a code to its constant.
 */
package com.eldatia.order.api.module.enums;

import org.jetbrains.annotations.NotNull;

public enum MobileOrderTypeEnum {
    /**
     * 移动端直销订单
     */
    SELF("1", "移动端零售订单"),
    /**
     * 综合仓订单
     */
    H2H("2", "星禾到家零售（综合仓订单）"),
    /**
     * 门店商品零售 推好店商品到总部推众仓
     */
    @Deprecated
    H2H_PUSH_WAREHOUSE("3","星禾到家零售推省仓"),
    /**
     * 移动端充值
     */
    MOBILE_RECHARGE("4","移动充值"),
    UNKNOWN("0","未知类型");
    String code;
    String desc;

    MobileOrderTypeEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * equals is called on each constant's code, so a null argument reaches the UNKNOWN fallback
     * instead of throwing; "5" also yields UNKNOWN.
     */
    @NotNull
    public static MobileOrderTypeEnum queryType(@NotNull String type) {
        for (MobileOrderTypeEnum mobileOrderTypeEnum : MobileOrderTypeEnum.values()) {
            if (mobileOrderTypeEnum.getCode().equals(type)) {
                return mobileOrderTypeEnum;
            }
        }
        return UNKNOWN;
    }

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
