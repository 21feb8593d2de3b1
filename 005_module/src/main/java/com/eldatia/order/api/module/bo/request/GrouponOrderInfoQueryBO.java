package com.eldatia.order.api.module.bo.request;

import lombok.Data;

/**
 * 拼团订单相关信息 查询条件
 */
@Data
public class GrouponOrderInfoQueryBO {
    /**
     * 业务类型 1:按订单号查询订单信息 2:按活动id查询参团用户
     */
    private Integer bizType;
    /**
     * 订单号(bizType=1)
     */
    private Long orderId;
    /**
     * 拼团活动id(bizType=2)
     */
    private String activityId;
}
