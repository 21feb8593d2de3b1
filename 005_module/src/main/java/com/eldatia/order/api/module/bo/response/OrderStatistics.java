/*
 * Response bean carrying the counts of orders awaiting payment and awaiting refund; Lombok
 * generates its accessors.
 */
package com.eldatia.order.api.module.bo.response;

import lombok.Data;

import java.io.Serializable;

@Data
public class OrderStatistics implements Serializable {

    /**
     * 待付款订单数量
     */
    private Integer unPayCount;

    /**
     * 待退款订单数量
     */
    private Integer refundingCount;
}
