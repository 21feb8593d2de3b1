/*
 * Serializable message bean with no declared fields, only its serialVersionUID.
 */
package com.eldatia.order.helper.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 订单进度明细 MQ 消息（更新订单商品的仓储信息）
 */
@Data
public class MobileOrderProgerssDetailMqVo implements Serializable {
    private static final long serialVersionUID = 1L;
}
