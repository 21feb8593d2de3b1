/*
 * Paging input for points reconciliation; pageIndex counts from one.
 */
package com.eldatia.order.api.module.request;

import lombok.Data;

/**
 * 积分对账 查询参数
 */
@Data
public class ReconciliationReqVO {
    /**
     * 页码 从1开始
     */
    private Integer pageIndex;
    private Integer pageSize;
}
