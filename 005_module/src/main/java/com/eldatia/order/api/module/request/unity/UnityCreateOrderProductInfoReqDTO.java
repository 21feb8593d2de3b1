/*
 * Request payload for one product line of an order to be created, checked by Bean Validation. A
 * non-empty SKU id and a quantity of at least 1 are required; the sale type, shop, activity,
 * coupon and price fields are optional.
 */
package com.eldatia.order.api.module.request.unity;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.Min;

import lombok.Data;

import org.hibernate.validator.constraints.NotEmpty;

@Data
public class UnityCreateOrderProductInfoReqDTO {
    @NotEmpty(message = "skuId不能为空")
    @ApiModelProperty(required = true,value = "skuId")
    private String skuId;

    /**
     * Because quantity is a primitive int, an omitted value becomes 0 and so fails this minimum
     * check.
     */
    @Min(value = 1,message = "购买数量不能小于1")
    @ApiModelProperty(required = true,value = "数量")
    private int quantity;

    @ApiModelProperty(value = "活动类型 可选 1:普通产品 6:高额 9:预购 11:综合仓批发")
    private String saleType;

    @ApiModelProperty(value = "购买入口店铺id")
    private String agentShopId;

    @ApiModelProperty(value = "拼团活动ID")
    private String activityId;


    @ApiModelProperty(value = "抵扣券id(一分购)")
    private List<String> couponIds;

    private String section;

    @ApiModelProperty(value = "价格id")
    private String priceId;

}
