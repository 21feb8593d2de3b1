/*
 * Tags what kind of number a cash log record refers to, such as order, withdrawal or red packet,
 * each with a string id from "1" to "9".
 */
package com.eldatia.order.api.module.enums;

public enum CashLogNoTypeEnum {

    ORDER_NO("1", "订单号"),
    WITHDRAW_NO("2", "提现号"),
    EARNING_NO("3", "预期收益代号"),
    APPLY_ID("4", "申请号"),
    PROXY_NO("5", "代理号"),
    RED_PACKET("6", "红包记录"),
    SHOP_ID_MONTH("7", "综合仓月利润记录"),
    NEW_USER_RED_PACKET("8", "新人消费红包记录"),
    RED_PACKET_REFUND("9", "红包退款记录");

    private String id;
    private String name;

    CashLogNoTypeEnum(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    /**
     * The id lives on the shared constant, so setting it changes what getId returns everywhere in
     * the process.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


}
