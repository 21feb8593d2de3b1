/*
 * Response listing coupons and whether each has been claimed; each nested CouponStatus pairs a
 * coupon id with a status string, "1" for claimed and "0" for not.
 */
package com.eldatia.order.api.module.response;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

@Data
public class CouponStatusResDTO {

    @ApiModelProperty("券领用状态实体列表")
    private List<CouponStatus> couponInfo;//券领用状态实体列表


    /**
     * 优惠券领用状态实体
     */
    @Data
    @ApiModel(value = "券领用状态实体")
    public static class CouponStatus {

        @ApiModelProperty(value = "券标识的唯一Id")
        private String couponId;

        @ApiModelProperty(value = "是否领用", notes = "1 领用 0 未领用")
        private String status;
    }
}
