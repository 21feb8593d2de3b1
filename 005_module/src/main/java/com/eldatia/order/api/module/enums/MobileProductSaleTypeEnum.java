/*
 * Maps the string sale-type codes stored on products to named constants with display text. getEnum
 * resolves a code to a constant and falls back to COMMON for any code not listed. The static
 * getDesc resolves a code straight to its text and yields an empty string instead. Each code
 * appears once, so either lookup has at most one match.
 */
package com.eldatia.order.api.module.enums;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public enum  MobileProductSaleTypeEnum {
    /**
     * 普通     1
     * 团购     2
     * 预售     3
     * 新人专区    4
     * 限购商品   5
     * 高额返利商品 6
     * 优选 9
     * E卡商品 10
     * 综合仓批发 11
     * 转盘奖品 12
     * 综合仓里面的预售 14
     * 划价 16
     * 拼团 17
     * 爆款 18
     * 免费领 19
     * 新人专区 20
     * 一分邀专区 21
     * 蜘点超市 100
     * 新预售 200
     * 满减 1501
     */
    COMMON("普通商品","1"),
    @Deprecated
    GROUP("团购商品","2"),
    @Deprecated
    PRE_SELL("预售商品","3"),
    @Deprecated
    NEWBORN_ZONE("新人专区","4"),
    @Deprecated
    PURCHASE("限购","5"),
    @Deprecated
    HIGH_REBATE("高额返利","6"),
    NEW_PRE_SELL("优选","9"),
    @Deprecated
    ECARD("E卡","10"),
    WHOLESALE("综合仓批发","11"),
    DIAL_AWARD("转盘奖品","12"),
    @Deprecated
    PRE_SALE("综合仓里面的预售","14"),
    TO_PRICE("划价","16"),
    GROUPON("拼团","17"),
    BURST("爆款","18"),
    FREE_TAKE("免费领","19"),
    NEW_USER("新人专区","20"),
    FREE_INVITE("一分邀专区","21"),
    SUPERMARKET("蜘点超市","100"),
    ADVANCE_PRE_SALE("新预售","200"),
    MONEY_OFF("满减","1501")
    ;
    private String desc;
    private String code;

    MobileProductSaleTypeEnum(String desc,String code){
        this.desc = desc;
        this.code = code;
    }
    @NotNull
    public static MobileProductSaleTypeEnum getEnum(@NotNull String code) {
        for (MobileProductSaleTypeEnum saleTypeEnum: values()) {
            if (saleTypeEnum.getCode().equals(code)) {
                return saleTypeEnum;
            }
        }
        // 默认普通商品
        return COMMON;
    }
    public String getDesc() {
        return this.desc;
    }
    public String getCode() {
        return this.code;
    }

    /**
     * Objects.equals lets a null code match nothing without an exception, giving the empty string.
     */
    public static String getDesc(String code){
        for(MobileProductSaleTypeEnum e:MobileProductSaleTypeEnum.values()){
            if (Objects.equals(e.getCode(),code)){
                return e.getDesc();
            }
        }
        return "";
    }
}
