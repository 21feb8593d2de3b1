/*
 * Bundles what is needed to create an order from an outside source: the order id, order header,
 * delivery address, payment data and item list. Each part is a separate object set through Lombok
 * accessors.
 */
package com.eldatia.order.api.module.bo.request.external;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class OrderExternalCreateOrderParam implements Serializable {
    /**
     * 订单id
     */
    private String externalOrderId;
    /**
     * 外部订单信息
     */
    private ExternalOrderInfo externalOrderInfo;
    /**
     * 收货地址
     */
    private OrderReceiveAddress address;
    /**
     * 支付信息
     */
    private ExternalPayInfo externalPayInfo;
    /**
     * 商品列表
     */
    private List<OrderExternalItem> orderExternalItemList;
}
