package com.eldatia.life.merchant.vo.web;

import lombok.Data;

/**
 * Stand-in for the merchant-life service's API module: the signed-in user that the passport service
 * answers for a session id.
 */
@Data
public class ShopSessionUser {

    private String userId;
    private Long uid;
    private String token;
    private boolean logined;
    private String shopId;
    private String account;
    private String uname;
}
