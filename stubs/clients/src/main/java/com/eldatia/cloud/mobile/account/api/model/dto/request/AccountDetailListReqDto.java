package com.eldatia.cloud.mobile.account.api.model.dto.request;

import org.hibernate.validator.constraints.NotBlank;

import lombok.Data;

/**
 * Stand-in for the mobile account service's API module: a page of an account's change details (its wallet
 * flow), by the day range startDate..endDate (yyyy-MM-dd).
 */
@Data
public class AccountDetailListReqDto {

    @NotBlank(message = "用户id不能为空")
    private String userId;
    private String phone;
    private String type;
    private String subType;
    private String startDate;
    private String endDate;
    private Integer pageNum;
    private Integer pageSize;
}
