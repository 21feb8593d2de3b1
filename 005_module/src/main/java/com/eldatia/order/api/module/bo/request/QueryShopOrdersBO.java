/*
 * Filters orders by shop and user; pages are given by a startPage from 1 and a pageSize.
 */
package com.eldatia.order.api.module.bo.request;

import lombok.Data;

/**
 * 子仓订单 查询条件
 */
@Data
public class QueryShopOrdersBO {
    /**
     * 店铺id
     */
    private String shopId;
    /**
     * 用户id
     */
    private String userId;
    /**
     * 页码 从1开始
     */
    private Integer startPage;
    private Integer pageSize;
}
