package com.eldatia.order.api.module.bo.response;

import lombok.Data;

/**
 * 店铺类型订单数
 */
@Data
public class ShoptypeOrderCountDTO {
}
