/*
 * Holds the outcome of placing an order: the amount still to pay, completion and combined-payment
 * flags, expired products and the shop ids involved. Several amount fields and the single shop id
 * are for server-side use only and are left out of the JSON response.
 */
package com.eldatia.order.api.module.response.mobile;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.eldatia.order.api.module.response.ExpiredProductResDTO;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.List;

/**
 * With chain = true, each Lombok setter returns this, so calls can be chained.
 */
@Data
@Accessors(chain = true)
public class AddOrderResDTO {
    @ApiModelProperty(value = "订单id")
    private String orderId;
    @ApiModelProperty(value = "支付金额")
    private BigDecimal needPayAmount;
    @ApiModelProperty(value = "订单是否完成(0：是，1：否)")
    private String isComplete;
    @ApiModelProperty(value = "是否为组合支付(0：是，1：否)")
    private String isGroup;
    @ApiModelProperty(value = "过期产品list")
    private List<ExpiredProductResDTO> expiredShopList;
    /**
     * JsonIgnore drops this from Jackson output and hidden keeps it out of Swagger, but Java code
     * can still read it.
     */
    @ApiModelProperty(value = "购物的店铺id 多店铺时，为null",hidden = true)
    @JsonIgnore
    private String shopId;
    @ApiModelProperty(value = "店铺id List")
    private List<String> shopIdList;
    @ApiModelProperty(value = "总的订单金额",hidden = true)
    @JsonIgnore
    private BigDecimal totalOrderAmount;
    @ApiModelProperty(value = "总的产品金额",hidden = true)
    @JsonIgnore
    private BigDecimal totalProductAmount;
    @ApiModelProperty(value = "普通产品金额",hidden = true)
    @JsonIgnore
    private BigDecimal commonProductAmount;
}
