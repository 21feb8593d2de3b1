/*
 * Paging fields stay null unless set.
 */
package com.eldatia.cloud.mobile.account.api.model.bo.request;

import lombok.Data;

/**
 * Stand-in for the mobile account service's API module: a page of the shops whose orders came from empty phone
 * numbers, by phone and shop name.
 */
@Data
public class EmptySearchShopListReqVo {

    private String phone;
    private String shopName;
    private Integer pageNum;
    private Integer pageSize;
}
