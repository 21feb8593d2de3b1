package com.eldatia.cloud.mobile.account.api.model.bo.response;

import lombok.Data;

/**
 * Stand-in for the mobile account service's API module: a shop with the number of its orders from empty phone
 * numbers.
 */
@Data
public class EmptySearchShopListResVo {

    private String shopId;
    private String userId;
    private String phone;
    private String shopName;
    private Integer orderNum;
    private Integer emptyNum;
}
