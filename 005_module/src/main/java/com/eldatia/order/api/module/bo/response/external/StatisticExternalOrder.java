package com.eldatia.order.api.module.bo.response.external;

import lombok.Data;

/**
 * 三方服务统计
 */
@Data
public class StatisticExternalOrder {
}
