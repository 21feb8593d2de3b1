/*
 * Carries a group-buy income summary. The order, group and people totals start at zero and the
 * order list starts empty, so a summary with no orders reads as counts of 0 and an empty list
 * rather than null. The amount field has no default and stays null until set. Chained Lombok
 * setters return the object, so fields can be filled in one expression.
 */
package com.eldatia.order.api.module.bo.response;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 拼团收入详情
 */

@Data
@Accessors(chain = true)
public class GrouponSettlementDetailDTO {
    /**
     * 总订单数
     */
    private Integer orderTotal=0;

    /**
     * 总拼团数
     */
    private Integer productTotal =0;

    /**
     * 总人数
     */
    private Integer groupTotal = 0;

    /**
     * 总收入
     */
    private BigDecimal amount;

    /**
     * 订单详情
     */
    private List<OrderDetail> orderList = new ArrayList<>();

    /**
     * One entry per order in orderList; payTime is stored as text, not as a date type.
     */
    @Data
    @Accessors(chain = true)
    public static class OrderDetail {
        /**
         * 买家姓名
         */
        private String userName;
        /**
         * 买家头像
         */
        private String headLogo;
        /**
         * 订单id
         */
        private Long orderId;
        /**
         * 付款时间
         */
        private String payTime;
        /**
         * 订单状态
         */
        private String orderStateDesc;
        /**
         * 购买数量
         */
        private Integer quantity;
    }

}
