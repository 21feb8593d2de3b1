/*
 * Names the payment sources a mobile purchase can draw on: card-package balance, withdrawable
 * balance, Alipay, WeChat, coupon and e-card, with UNKNOWN under code 0.
 */
package com.eldatia.order.api.module.enums;

import org.jetbrains.annotations.NotNull;

public enum MobileConsumeTypeEnum {
    PACKET_MONEY(1, "卡包余额"),
    CAN_TAKE(2, "可提余额"),
    ALIPAY(3, "支付宝"),
    WEB_CHAT_PAY(4, "微信"),
    COUPON(5, "优惠券"),
    E_CARD(6, "E卡"),
    UNKNOWN(0, "未知");

    private int code;
    private String desc;

    MobileConsumeTypeEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Never returns null. An unmatched code falls back to UNKNOWN, and code 0 matches UNKNOWN
     * directly, so getTypeEnum(7) and getTypeEnum(0) both give UNKNOWN.
     */
    @NotNull
    public static MobileConsumeTypeEnum getTypeEnum(int code) {
        for (MobileConsumeTypeEnum typeEnum : MobileConsumeTypeEnum.values()) {
            if (typeEnum.getCode() == code) {
                return typeEnum;
            }
        }
        return UNKNOWN;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
