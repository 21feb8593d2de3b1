/*
 * Both paging fields are boxed Integers, so either may be null.
 */
package com.eldatia.order.api.module.request;

import lombok.Data;

/**
 * 预计积分列表 查询参数; startPage / pageSize 为空时分别按 1 / 10 查询
 */
@Data
public class QueryMallScoreListVO {
    private Integer startPage;
    private Integer pageSize;
}
