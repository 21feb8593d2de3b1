/*
 * Status codes and timestamp are primitives, defaulting to 0 when unset.
 */
package com.eldatia.cloud.mobile.account.api.model.bo.request;

import lombok.Data;

import java.util.List;

/**
 * Stand-in for the mobile-account service's API module (com.eldatia.cloud.mobile.account.api): the message that an
 * order changed status.
 */
@Data
public class OrderStatusChangePublishBO {

    private String messageId;
    private String orderStatusChangeCause;
    private int preOrderStatus;
    private int postOrderStatus;
    private long timestamp;
    private OrderInfo orderInfo;
    private List<OrderProductInfo> productInfoList;

    /** Filled by property copy from the order; no property is read in the code. */
    public static class OrderInfo {
    }

    /** Filled by property copy from an order product; no property is read in the code. */
    public static class OrderProductInfo {
    }
}
