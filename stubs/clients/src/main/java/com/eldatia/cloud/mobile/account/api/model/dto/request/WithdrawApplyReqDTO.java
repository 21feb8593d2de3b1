package com.eldatia.cloud.mobile.account.api.model.dto.request;

import lombok.Data;

/**
 * Stand-in for the mobile account service's API module: a page of withdraw applies, by phone and status.
 */
@Data
public class WithdrawApplyReqDTO {

    private String phone;
    private String status;
    private Integer pageNum;
    private Integer pageSize;
}
