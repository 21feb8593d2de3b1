/*
 * Each constant pairs a short suffix with a description, and getSuffix gives the text to append.
 * For example, WHOLESALE yields "_w" and MOBILE yields "_mo".
 */
package com.eldatia.order.api.module.enums;

/**
 * 支付流水号的后缀
 */
public enum PaySuffixEnum {
    /**
     * 生活端
     */
    MALL("_m", "生活端订单后缀"),
    /**
     * 移动端
     */
    MOBILE("_mo", "移动端订单后缀"),
    /**
     * 批发端
     */
    WHOLESALE("_w", "批发端订单后缀"),
    ;
    private String suffix;
    private String desc;

     PaySuffixEnum(String suffix, String desc) {
        this.suffix = suffix;
        this.desc = desc;
    }

    public String getSuffix() {
        return suffix;
    }

    public String getDesc() {
        return desc;
    }
}
