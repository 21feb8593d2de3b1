/*
 * Red packet types keyed by an int value. The values don't follow declaration order, so ORDER has
 * value 0 but ordinal 1, and isEqual(0) is true only for ORDER.
 */
package com.eldatia.order.api.module.enums;

public enum RedPacketTypeEnum {
    FIRSTUSED(1),//首单，只有一个红包
    ORDER(0),//订单红包
    ACCUMULATE(2),//终极红包
    CLOUD_SHOP(3);//云店

    private int value;

    RedPacketTypeEnum(int value){
        this.value=value;

    }
    public boolean isEqual(int dsc){
        return this.value==dsc;
    }
    public int getValue() {
        return value;
    }
}
