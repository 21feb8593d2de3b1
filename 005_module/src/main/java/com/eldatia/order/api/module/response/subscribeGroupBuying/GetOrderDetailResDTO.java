/*
 * Response body describing one order for a detail view: status, delivery and buyer contacts,
 * payment, money amounts, timestamps, invoice settings and its product lines. Lombok @Data
 * generates accessors, equals, hashCode and toString for both the outer and nested types, and
 * Swagger annotations document the fields.
 */
package com.eldatia.order.api.module.response.subscribeGroupBuying;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

@ApiModel("GetOrderDetailResDTO")
@Data
public class GetOrderDetailResDTO {

    @ApiModelProperty("订单id")
    private String orderId;

    @ApiModelProperty("订单状态")
    private String orderStatus;

    @ApiModelProperty("收货地址")
    private String address;

    @ApiModelProperty("收货人")
    private String receiver;

    @ApiModelProperty("收货人手机号")
    private String contactPhone;

    @ApiModelProperty("留言")
    private String message;

    @ApiModelProperty("买家手机号")
    private String buyerPhone;

    @ApiModelProperty("买家邮箱")
    private String buyerEmail;

    @ApiModelProperty("支付流水号")
    private String payNo;

    @ApiModelProperty("支付方式")
    private String payMethod;

    /**
     * Amount and freight use BigDecimal, so they keep exact decimal values without binary
     * floating-point rounding.
     */
    @ApiModelProperty("实付价")
    private BigDecimal amount;

    @ApiModelProperty("运费")
    private BigDecimal freight;

    @ApiModelProperty("订单类型")
    private String saleType;

    /**
     * The four timestamps are plain strings, so their format is whatever the code building this
     * response writes.
     */
    @ApiModelProperty("下单时间")
    private String orderTime;

    @ApiModelProperty("付款时间")
    private String payDate;

    @ApiModelProperty("发货时间")
    private String deliverDate;

    @ApiModelProperty("确认收货时间")
    private String finishDate;

    /**
     * A string flag, not a boolean: "0" means no invoice and "1" means an invoice is wanted.
     */
    @ApiModelProperty("是否开发票（0：不开，1：开）")
    private String invoiceRequired;

    @ApiModelProperty("发票种类")
    private  String invoiceType;

    @ApiModelProperty("发票抬头")
    private  String invoiceTitle;

    @ApiModelProperty("收票地址/接收邮箱")
    private String invoiceAddress;

    @ApiModelProperty("联系电话")
    private String invoicePhone;

    private String storage;

    @ApiModelProperty("订单明细")
    private List<OrderProduct> orderProducts;

    @ApiModel("GetOrderDetailResDTO.OrderProduct")
    @Data
    public static class OrderProduct{

        @ApiModelProperty("商品名称")
        private String productName;

        @ApiModelProperty("商品信息")
        private String skuDesc;

        @ApiModelProperty("单价")
        private BigDecimal buyPrice;

        @ApiModelProperty("数量")
        private Integer qty;

    }

}
