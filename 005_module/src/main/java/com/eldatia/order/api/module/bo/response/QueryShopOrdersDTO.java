/*
 * Result of a shop order query: a list of OrderInfo rows, each holding an order's id, type, times,
 * buyer and recommender data, and its amount split into discount, red packet, balance and
 * third-party parts.
 */
package com.eldatia.order.api.module.bo.response;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * 子仓下单情况
 */
@Data
public class QueryShopOrdersDTO {

    /**
     * Lombok does not initialise this list, so it stays null until it is set.
     */
    private List<OrderInfo> orderInfo;

    @Data
    public static class OrderInfo {
        /**
         * 订单号
         */
        private String orderId;
        /**
         * 订单类型
         */
        private String orderType;
        private Date createTime;
        private Date payTime;
        /**
         * 订单金额
         */
        private BigDecimal orderAmount;
        /**
         * 优惠金额
         */
        private BigDecimal discountAmount;
        /**
         * 红包金额
         */
        private BigDecimal redAmount;
        /**
         * 余额支付金额
         */
        private BigDecimal balanceAmount;
        /**
         * 第三方支付金额
         */
        private BigDecimal thirdAmount;
        /**
         * 下单人手机号
         */
        private String buyerPhone;
        /**
         * 是否空号 -1:否 0:未检测 1:是
         */
        private String isEmpty;
        /**
         * 支付号
         */
        private String payAccount;
        /**
         * 发展人姓名
         */
        private String recommendName;
        /**
         * 发展人编号
         */
        private String recommendCode;
    }
}
