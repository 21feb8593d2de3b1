package com.eldatia.order.api.module.response;

import lombok.Data;

/**
 * H5订单详情
 */
@Data
public class OrderH5DetailResVo {
}
