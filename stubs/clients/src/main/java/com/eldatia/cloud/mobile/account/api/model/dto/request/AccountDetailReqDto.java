package com.eldatia.cloud.mobile.account.api.model.dto.request;

import org.hibernate.validator.constraints.NotBlank;

import lombok.Data;

/**
 * Stand-in for the mobile account service's API module: one account.
 */
@Data
public class AccountDetailReqDto {

    @NotBlank(message = "用户id不能为空")
    private String userId;
}
