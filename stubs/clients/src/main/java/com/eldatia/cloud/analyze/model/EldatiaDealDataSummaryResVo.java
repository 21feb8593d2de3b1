/*
 * The nested class Data shadows the name, hence the fully qualified @lombok.Data.
 */
package com.eldatia.cloud.analyze.model;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for the analyze service's API module (analyze-api): the conversion report, one row a day.
 */
@lombok.Data
public class EldatiaDealDataSummaryResVo {

    private List<Data> data;

    /** A day: product views (pv), visitors (uv), paying users, paid orders and amount, and payUserCount / uv. */
    @lombok.Data
    public static class Data {

        private Date date;
        private Integer pv;
        private Integer uv;
        private Integer payUserCount;
        private Integer orderCount;
        private BigDecimal orderAmount;
        private BigDecimal conversionRate;
    }
}
