/*
 * Request to bind an ID card number, optionally tied to a delivery address.
 */
package com.eldatia.order.api.module.request.unity;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import org.hibernate.validator.constraints.NotBlank;

/**
 * 绑定身份证
 */
@Data
public class BindIDCardReqDTO {
    @ApiModelProperty("收货地址Id")
    private String receiveId;

    @NotBlank(message = "身份证号不能为空")
    @ApiModelProperty(value = "身份证号", required = true)
    private String idCard;
}
