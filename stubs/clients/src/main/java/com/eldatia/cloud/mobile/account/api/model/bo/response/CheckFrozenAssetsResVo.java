package com.eldatia.cloud.mobile.account.api.model.bo.response;

import lombok.Data;

/**
 * Stand-in for the mobile account service's API module: whether a phone is on the frozen list, and its status
 * there.
 */
@Data
public class CheckFrozenAssetsResVo {

    private String phone;
    private Boolean inList;
    private String status;
}
