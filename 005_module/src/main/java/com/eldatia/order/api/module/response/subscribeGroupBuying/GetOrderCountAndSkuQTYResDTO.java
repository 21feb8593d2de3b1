/*
 * Response body carrying an order count and a total SKU quantity; Lombok @Data generates the
 * accessors, equality and toString.
 */
package com.eldatia.order.api.module.response.subscribeGroupBuying;

import io.swagger.annotations.ApiModel;
import lombok.Data;

@ApiModel("GetOrderCountAndSkuQTYResDTO")
@Data
public class GetOrderCountAndSkuQTYResDTO {

    /**
     * 订单数量
     */
    private Integer orderCount;

    /**
     * sku总数
     */
    private Integer skuQTY;

}
