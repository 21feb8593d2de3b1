/*
 * Carries the request body for placing an order, split by shop: order-wide choices such as the
 * delivery address, voucher and balance flags and the payment password sit on the outer object,
 * while each OrderShop carries its own product list, message and invoice details. Bean Validation
 * checks the outer fields and, through the cascade on shopList, every shop in it.
 */
package com.eldatia.order.api.module.request.mobile;

import com.eldatia.order.api.module.request.AddOrderRequestParam;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.List;

import javax.validation.Valid;

import lombok.Data;
import lombok.ToString;

import org.hibernate.validator.constraints.NotEmpty;

@Data
public class AddOrderReqV4DTO implements AddOrderRequestParam {
    @ApiModelProperty("使用优惠卷 0使用 1不使用")
    private String useVoucher;
    @ApiModelProperty("上级分销商")
    private String distributorId;


    @NotEmpty(message = "收货地址id不能为空")
    @ApiModelProperty(value = "收货地址Id", required = true)
    private String receiveId;
    /**
     * Here "0" means yes. The invoiceRequired flag in OrderShop works the other way round, with
     * "1" meaning yes.
     */
    @ApiModelProperty("是否使用余额（0：是，1：否）")
    private String isUseBalance;
    @ApiModelProperty("显示的卡包余额")
    private BigDecimal packetMoney;
    @ApiModelProperty("显示的可提余额")
    private BigDecimal cantakeMoney;
    /**
     * Left out of the Lombok-generated toString so that logging the request never prints the
     * password.
     */
    @ApiModelProperty("支付密码")
    @ToString.Exclude
    private String payPassword;

    @Valid
    @NotEmpty(message = "店铺列表不能为空")
    private List<OrderShop> shopList;

    @Data
    public static class OrderShop{
        @ApiModelProperty("店铺id")
        private String shopId;
        @NotEmpty(message = "产品列表数组不能为空")
        @ApiModelProperty(value = "产品列表", required = true)
        private List<OrderProductInfoReqDTO> products;
        @ApiModelProperty("留言")
        private String message;
        @NotEmpty(message = "必须选择是否开发票")
        @ApiModelProperty(value = "是否开发票（0：不开，1：开）", required = true)
        private String invoiceRequired;
        @ApiModelProperty("发票类型（0：纸质发票，1：电子发票）")
        private String invoiceType;
        @ApiModelProperty("发票单位（0：个人，1：单位）")
        private String invoiceUnit;
        @ApiModelProperty("发票抬头")
        private String invoiceTitle;
        @ApiModelProperty("纸质发票：发票邮寄地址/电子发票：发票邮箱地址")
        private String invoiceAddress;
        /**
         * Defaults to "1" (courier) when the client sends no value.
         */
        @ApiModelProperty("快递类型，1是快递 2是EMS")
        private String logisticsType="1";
        @ApiModelProperty("发票联系电话")
        private String invoiceContactPhone;
        @ApiModelProperty("纳税人编号")
        private String invoiceTaxPayerNumber;
    }
}
