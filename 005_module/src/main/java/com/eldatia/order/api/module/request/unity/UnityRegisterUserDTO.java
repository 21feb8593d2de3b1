/*
 * Holds the phone number and verification code a user submits for registration, both required
 * non-empty strings under bean validation, with Lombok generating accessors, equality and
 * toString.
 */
package com.eldatia.order.api.module.request.unity;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;

import org.hibernate.validator.constraints.NotEmpty;

@Data
public class UnityRegisterUserDTO implements Serializable{

	/**
     * 用户账号的 手机号码
     */
    @NotEmpty(message = "用户验证的手机号码不能为空")
    @ApiModelProperty(required = true, value = "用户验证的手机号码")
    @Getter
    @Setter
    private String verifyPhone;

    /**
     * 验证码
     */
    @NotEmpty(message = "验证码不能为空")
    @ApiModelProperty(required = true, value = "用户验证的验证码")
    @Getter
    @Setter
    private String verifyCode;
}
