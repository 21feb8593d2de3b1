/*
 * Six boxed counts, each null until set.
 */
package com.eldatia.cloud.analyze.model;

import lombok.Data;

/**
 * Stand-in for the analyze service's API module (analyze-api): the number of shop orders in each state.
 */
@Data
public class GetStatShopOrderCountResVo {

    private Integer pendCount;
    private Integer payCount;
    private Integer deliverCount;
    private Integer finishCount;
    private Integer cancelCount;
    private Integer refundCount;
}
