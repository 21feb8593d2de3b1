/*
 * Daily conversion statistics: data holds one SummaryData row per day with traffic, payment counts
 * and amount, and the derived rate.
 */
package com.eldatia.cloud.osys.model.dto.response.log;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * 转化率数据（按天）
 */
@Data
public class EldatiaDealDataSummaryResDto {

    private List<SummaryData> data;

    @Data
    public static class SummaryData {
        @ApiModelProperty("日期")
        private Date date;
        @ApiModelProperty("商品浏览量")
        private Integer pv;
        @ApiModelProperty("访客数")
        private Integer uv;
        @ApiModelProperty("支付用户数")
        private Integer payUserCount;
        @ApiModelProperty("支付订单数")
        private Integer orderCount;
        @ApiModelProperty("支付金额")
        private BigDecimal orderAmount;
        /**
         * For example, 25 paying users among 500 visitors gives 0.05; this class only stores the
         * rate and does not compute it.
         */
        @ApiModelProperty("转化率（支付用户数/访客数）")
        private BigDecimal conversionRate;
    }
}
