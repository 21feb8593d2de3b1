/*
 * Requests a user's receive status for a list of coupon ids.
 */
package com.eldatia.order.api.module.request;

import java.util.List;

import lombok.Data;

/**
 * 券领用状态 查询参数
 */
@Data
public class CouponStatusReqVO {
    /**
     * 券id列表
     */
    private List<String> couponId;
    private String userId;
}
