package com.eldatia.order.api.module.response;

import lombok.Data;

/**
 * 失效商品
 */
@Data
public class ExpiredProductResDTO {
}
