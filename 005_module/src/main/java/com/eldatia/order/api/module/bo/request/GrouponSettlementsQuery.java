/*
 * Filters settlements by shop and status; startPage counts from 1 and pageSize sets the rows per
 * page.
 */
package com.eldatia.order.api.module.bo.request;

import lombok.Data;

/**
 * 拼团活动结算 查询条件
 */
@Data
public class GrouponSettlementsQuery {
    /**
     * 店铺id
     */
    private String shopId;
    /**
     * 结算状态
     */
    private String status;
    /**
     * 页码 从1开始
     */
    private Integer startPage;
    private Integer pageSize;
}
