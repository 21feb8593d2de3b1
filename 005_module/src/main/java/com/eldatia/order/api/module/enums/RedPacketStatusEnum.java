/*
 * Red-packet states are stored as the digit strings "0" to "3".
 */
package com.eldatia.order.api.module.enums;

/**
 * 红包的状态
 *
 */
public enum RedPacketStatusEnum {
    /**
     * 未领取
     */
    UMCLAIMED("0"),

    /**
     * 已领取
     */
    GAIN("1"),
    /**
     * 未激活
     */
    UNACTIVATE("2"),
    /**
     * 已退款
     */
    REFUND("3"),
    ;
    private String value;

    RedPacketStatusEnum(String value) {
        this.value = value;
    }
    /**
     * Calls equals on the stored string, so a null argument returns false instead of throwing, and
     * "1" matches only GAIN.
     */
    public boolean isEqual(String value){
        return this.value.equals(value);
    }
    public String getValue() {
        return value;
    }
}
