package com.eldatia.order.api.module.request;

import lombok.Data;

/**
 * 商家发货 参数
 */
@Data
public class MobileShipReqVo {
}
