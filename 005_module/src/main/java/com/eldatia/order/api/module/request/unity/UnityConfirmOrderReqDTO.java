/*
 * Confirm-order or place-order request that adds delivery address, source, shop list, share code
 * and group id to the inherited client context; equality also compares the inherited fields.
 */
package com.eldatia.order.api.module.request.unity;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.util.List;

import javax.validation.Valid;

import org.hibernate.validator.constraints.NotEmpty;

/**
 * 确认订单 | 下单请求对象
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = true)
public class UnityConfirmOrderReqDTO  extends AppInfoReqDTO {

    @ApiModelProperty(value = "收货地址Id")
    private String receiveId;

    @ApiModelProperty(value = "来源 1是商品详情 2是购物车")
    private Integer source;

    @NotEmpty(message = "店铺列表不能为空")
    @Valid
    @ApiModelProperty(value = "确认订单店铺列表", required = true)
    private List<UnityCreateOrderShopInfoReqDTO> shopList;


    @ApiModelProperty("分享Code")
    private String sharedCode;

    @ApiModelProperty("团id")
    private String tuanId;

}
