package com.eldatia.order.api.module.bo.response;

import lombok.Data;

/**
 * 运营订单详情
 */
@Data
public class MobileOrderAdminDetailDTO {
}
