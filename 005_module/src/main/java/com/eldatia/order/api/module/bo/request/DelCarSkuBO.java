/*
 * Request data carrying a SKU id and its grouping type.
 */
package com.eldatia.order.api.module.bo.request;

import lombok.Data;

@Data
public class DelCarSkuBO {
    private String skuId;
    /**
     * 分组类型
     */
    private String grouping;
}
