package com.eldatia.cloud.mobile.account.api.model.dto.request;

import lombok.Data;

/**
 * Stand-in for the mobile account service's API module: a page of accounts of one platform (type 1 mobile, 2
 * wholesale), by phone.
 */
@Data
public class AccountCashReqDTO {

    private String phone;
    private String type;
    private Integer pageNum;
    private Integer pageSize;
}
