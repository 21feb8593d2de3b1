package com.eldatia.order.api.module.request;

import lombok.Data;

/**
 * 售后确认收货 参数
 */
@Data
public class MobileRefundReqVo {
}
