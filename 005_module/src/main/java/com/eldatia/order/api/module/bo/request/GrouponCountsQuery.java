package com.eldatia.order.api.module.bo.request;

import lombok.Data;

/**
 * 拼团活动已拼件数、已拼人数 查询条件
 */
@Data
public class GrouponCountsQuery {
    /**
     * 拼团活动id
     */
    private String activityId;
    /**
     * 拼团产品id
     */
    private String productId;
}
