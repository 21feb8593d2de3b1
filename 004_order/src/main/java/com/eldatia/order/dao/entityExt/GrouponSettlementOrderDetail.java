/*
 * Non-Serializable row holding an order's Long id, userId, the Integer statuses moStatus and
 * mopStatus, quantity, a BigDecimal amount and payTime.
 */
package com.eldatia.order.dao.entityExt;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 拼团结算订单明细
 */
@Data
public class GrouponSettlementOrderDetail {
    private Long orderId;
    private String userId;
    private Integer moStatus;
    private Integer mopStatus;
    private Integer quantity;
    private BigDecimal amount;
    private Date payTime;
}
