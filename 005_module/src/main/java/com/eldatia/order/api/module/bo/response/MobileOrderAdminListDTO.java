package com.eldatia.order.api.module.bo.response;

import lombok.Data;

/**
 * 运营订单列表
 */
@Data
public class MobileOrderAdminListDTO {
}
