/*
 * Mobile order detail: order-level fields as display strings and amount as BigDecimal, plus one
 * OrderProduct row per purchased item.
 */
package com.eldatia.cloud.osys.model.dto.response.order;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

/**
 * 手机端订单详情：订单、买家、商品
 */
@Data
public class GetOrderDetailResDTO {
    private String orderId;
    @ApiModelProperty("订单状态名称")
    private String orderStatus;
    private BigDecimal amount;
    @ApiModelProperty("收货地址（省市区、详细地址、街道）")
    private String address;
    private String buyerPhone;
    private String buyerEmail;
    @ApiModelProperty("支付方式名称")
    private String payMethod;
    @ApiModelProperty("支付流水")
    private String payNo;
    /**
     * Dates arrive as strings here, unlike GetOrderListResDTO, which keeps createTime as a Date.
     */
    private String createDate;
    private String payDate;
    private String deliverDate;
    @ApiModelProperty("收货日期")
    private String finishDate;
    /**
     * Each OrderProduct names its own shop, so one order can hold items from several shops.
     */
    private List<OrderProduct> orderProducts;

    @Data
    public static class OrderProduct {
        private String recId;
        private String shopName;
        private String commodityId;
        @ApiModelProperty("商品类型，见 CommodityTypeEnum")
        private String commodityType;
        private String skuId;
        private Integer quantity;
        private BigDecimal price;
    }
}
