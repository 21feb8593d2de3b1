package com.eldatia.order.api.module.response.subscribeGroupBuying;

import lombok.Data;

/**
 * 预购活动销售统计
 */
@Data
public class GetActivityOrderSalesStatisticsResDTO {
}
