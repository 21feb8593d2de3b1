/*
 * Result of the groupon order info query: activity, shop, product and storage ids, a paid flag,
 * and the joined users reduced to a name and head logo.
 */
package com.eldatia.order.api.module.bo.response;

import java.util.List;

import lombok.Data;

/**
 * 拼团订单相关信息
 */
@Data
public class GrouponOrderInfoQueryDTO {
    private String activityId;
    private String agentShopId;
    private String saleType;
    private String productId;
    private String storageId;
    private String shopId;
    /**
     * 是否已付款
     */
    private boolean beenPaid;
    /**
     * 参团用户
     */
    private List<UserInfo> userInfoList;

    @Data
    public static class UserInfo {
        private String userName;
        private String headLogo;
    }
}
