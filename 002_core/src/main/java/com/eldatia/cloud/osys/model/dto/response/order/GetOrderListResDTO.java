/*
 * One row of the mobile order list, keeping the numeric status and the Date createTime as they
 * are, with the order's items in productInfoList.
 */
package com.eldatia.cloud.osys.model.dto.response.order;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * 手机端订单列表的一行及其商品
 */
@Data
public class GetOrderListResDTO {
    /**
     * A Long here, while the detail view uses a String orderId.
     */
    @ApiModelProperty("订单id")
    private Long orderId;
    @ApiModelProperty("买家id")
    private String buyerId;
    @ApiModelProperty("订单状态")
    private Integer orderStatus;
    @ApiModelProperty("订单金额")
    private BigDecimal amount;
    @ApiModelProperty("创建时间")
    private Date createTime;
    private List<ProductInfo> productInfoList;

    @Data
    public static class ProductInfo {
        private String commodityId;
        private String skuId;
        @ApiModelProperty("商品类型名称")
        private String commodityType;
        private Integer quantity;
        private BigDecimal price;
        /**
         * Each item repeats its order's status and creation time, so an item can be read without
         * its parent row.
         */
        @ApiModelProperty("所属订单的状态")
        private Integer orderStatus;
        @ApiModelProperty("所属订单的创建时间")
        private Date createTime;
    }
}
