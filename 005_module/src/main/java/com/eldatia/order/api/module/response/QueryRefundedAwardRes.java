/*
 * Describes one refund; amount and time are kept as strings, while type and channel each pair an
 * int code, defaulting to 0, with its name.
 */
package com.eldatia.order.api.module.response;

import lombok.Data;

@Data
public class QueryRefundedAwardRes {
    /**
     * 退款金额
     */
    private String allMoney;
    /**
     * 退款类型名称
     */
    private String refundTypeName;
    /**
     * 退款类型
     */
    private int refundType;
    /**
     * 退款方式名称
     */
    private String refundChannelName;
    /**
     * 退款方式id
     */
    private int refundChannel;

    /**
     * 退款时间
     */
    private String refundedtime;
}
