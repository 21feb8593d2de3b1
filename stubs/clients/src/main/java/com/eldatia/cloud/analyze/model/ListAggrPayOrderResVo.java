/*
 * The outer class is empty; only the nested row carries @lombok.Data.
 */
package com.eldatia.cloud.analyze.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Stand-in for the analyze service's API module (analyze-api): the row of the paid orders per day.
 */
public class ListAggrPayOrderResVo {

    /** The paid orders of one day (date: the day's start) and the product visits of that day. */
    @lombok.Data
    public static class Data {

        private Date date;
        private BigDecimal orderAmount;
        private Integer orderCount;
        private Integer productCount;
        private Integer userCount;
        private BigDecimal refundAmount;
        private Integer refundOrderCount;
        private BigDecimal refundOrderCountRatio;
        private Integer visitCount;
    }
}
