/*
 * Receives a unified order request made of the inherited app fields, a source flag where 1 means
 * item detail and 2 means cart, and the shops to confirm.
 */
package com.eldatia.order.api.module.request.unity;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

import javax.validation.Valid;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.hibernate.validator.constraints.NotEmpty;

/**
* 统一下单参数接收
**/
@EqualsAndHashCode(callSuper = true)
@Data
public class UnityOrderInfoDTO  extends AppInfoReqDTO implements Serializable {
    @ApiModelProperty("来源 1是商品详情 2是购物车")
    private Integer source;

    @Valid
    @NotEmpty(message = "店铺列表不能为空")
    @ApiModelProperty(required = true, value = "确认订单店铺列表")
    private List<UnityCreateOrderShopInfoReqDTO> shopList;
}
