/*
 * Enumerates the actions an order can offer, with the display label in key and a numeric string
 * code in value.
 */
package com.eldatia.order.api.module.enums;

public enum OrderOperationEnum {

    /**
     * The code is held in value, not key, so lookups by code must compare getValue(); no static
     * lookup method is defined here.
     */
    CAN_CANCEL("取消订单", "1"),
    CAN_PAYING("发起支付", "2"),
    CAN_REFUND_CASH("申请仅退款", "3"),
    CAN_SEE_DELIVER("查看物流", "4"),
    CAN_APPLY_REFUND("申请售后", "5"),
    CAN_EVAL("评价", "6"),
    CAN_MORE_EVAL("追加评价", "7"),
    CAN_DELETE("删除订单", "8"),
    CAN_SEE_REFUND("查看退货退款申请", "9"),
    CAN_Edit_REFUND("编辑退换货申请", "10"),
    CAN_CANCEL_REFUND("取消退换货申请", "11"),
    CAN_SEE_DETAIL("查看订单详情", "12"),
    CAN_DELIVERY("确认收货", "13"),
    CAN_AGAIN_BUY("再次购买", "14"),
    CAN_LENGTHEN_TAKE("延长收货", "15"),
    CAN_DRAW("自提信息", "16"),
    CAN_ADD_TO_CAR("添加到购物车", "17"),
    CAN_GROUPON_DETAIL("拼团详情", "21"),
    TUAN_SHARE("团分享", "22"),
    RECHARGE_AGAIN("再次充值", "23");

    private String key;
    private String value;

    OrderOperationEnum(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    /**
     * These setters alter the shared enum constants, so a change affects every user of that
     * constant for the life of the JVM.
     */
    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
