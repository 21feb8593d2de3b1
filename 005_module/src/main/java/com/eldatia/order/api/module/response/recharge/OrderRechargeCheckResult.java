/*
 * Serializable recharge-bill response in two levels: a list of monthly bills, each holding a
 * display month, a total and its own list of detail rows. Lombok @Data generates accessors for all
 * three classes, and Jackson leaves the @JsonIgnore fields out of serialized output.
 */
package com.eldatia.order.api.module.response.recharge;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

@Data
public class OrderRechargeCheckResult implements Serializable {


    private List<OrderRechargeBill> billList;

    @Data
    public static class OrderRechargeBill implements Serializable {
        @ApiModelProperty("年月")
        private String month;
        /**
         * Excluded from JSON, so clients see only the string month.
         */
        @JsonIgnore
        private LocalDate monthLocalDateTime;
        /**
         * Set independently of the detail list; nothing here sums the amounts.
         */
        private BigDecimal totalPay;
        @ApiModelProperty("账单详情")
        private List<BillDetail> detail;
    }

    @Data
    public static class BillDetail implements Serializable {
        @ApiModelProperty("充值状态")
        private String orderStatus;
        /**
         * Primitive int, so an unset status reads as 0 rather than null.
         */
        @ApiModelProperty("充值状态码")
        private int status;
        @ApiModelProperty("总价")
        private BigDecimal amount;
        @ApiModelProperty(value = "手机号码", required = true)
        private String phoneNum;
        @ApiModelProperty("订单描述  （充值订单）")
        private String orderDesc;
        @ApiModelProperty("日期")
        private String date;
        @ApiModelProperty("商品图片")
        private String producLogo;
        @ApiModelProperty("面额描述")
        private String priceDesc;
        @JsonIgnore
        private LocalDateTime localDateTime;
        @JsonIgnore
        private String month;
        @ApiModelProperty("订单Id")
        private String orderId;
    }


}
