/*
 * Money fields are BigDecimal; counts are boxed Integers.
 */
package com.eldatia.cloud.analyze.model;

import java.math.BigDecimal;

import lombok.Data;

/**
 * Stand-in for the analyze service's API module (analyze-api): the paid orders of a date range, summed up.
 */
@Data
public class GetAggrPayOrderResVo {

    private BigDecimal orderAmount;
    private Integer orderCount;
    private Integer productCount;
    private Integer userCount;
    private BigDecimal refundAmount;
    private Integer refundOrderCount;
    private BigDecimal refundOrderCountRatio;
}
