/*
 * Holds the header data of an order taken from an outside system: status, times, refund state and
 * shop. Lombok generates the setters that fill it, and it is nested in the create-order request.
 */
package com.eldatia.order.api.module.bo.request.external;

import lombok.Data;

import java.util.Date;

@Data
public class ExternalOrderInfo {
    /**
     * 交易编号
     */
    private String tid;
    /**
     * 买家id
     */
    private String buyerId;
    /**
     * 订单状态
     */
    private String statusStr;
    /**
     * 配送方式
     */
    private String expressType;
    /**
     * 订单创建时间
     */
    private Date created;
    /**
     * 支付时间
     */
    private Date payTime;
    /**
     * 订单完成时间
     */
    private Date successTime;
    /**
     * 退款状态
     */
    private Integer refundState;
    /**
     * 备注
     */
    private String buyerMessage;

    /**
     * 店铺Id
     */
    private String innerShopId;
    /**
     * 店铺名字
     */
    private String innerShopName;

    /**
     * Kept apart from innerShopId; nothing in this class copies one into the other or checks one
     * against the other.
     */
    private String shopId;

    private String shopName;
}
