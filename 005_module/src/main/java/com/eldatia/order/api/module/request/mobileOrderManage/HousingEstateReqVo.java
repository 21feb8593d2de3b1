/*
 * Request body carrying one shop id, which validation rejects when null, empty or whitespace only,
 * reporting the given message.
 */
package com.eldatia.order.api.module.request.mobileOrderManage;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import org.hibernate.validator.constraints.NotBlank;

@Data
public class HousingEstateReqVo {

    @NotBlank(message = "shopId不能为空")
    @ApiModelProperty(required = true,value = "综合仓Id")
    private String shopId;


}
