package com.eldatia.order.api.module.bo.request;

import lombok.Data;

/**
 * 查询用户是否第一次完成订单 参数
 */
@Data
public class FirstFinishOrderQueryBO {
}
