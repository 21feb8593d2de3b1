/*
 * All four fields start null.
 */
package com.eldatia.cloud.mobile.account.api.model.bo.request;

import lombok.Data;

/**
 * Stand-in for the mobile account service's API module: a page of the frozen list, by phone and status.
 */
@Data
public class FrozenAssetsGetListReqVo {

    private String phone;
    private String status;
    private Integer pageNum;
    private Integer pageSize;
}
