package com.eldatia.order.api.module.request;

import lombok.Data;

import java.io.Serializable;

/**
 * 下单页面数据埋点使用参数model
 */
@Data
public class OrderSubmitLogReq implements Serializable {

    /*商品分享链接code*/
    private String shareCode;
    /*订单code*/
    private Long orderCode;
    /*预订单id*/
    private Long preOrderId;
}
