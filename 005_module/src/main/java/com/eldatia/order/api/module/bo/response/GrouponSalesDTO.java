package com.eldatia.order.api.module.bo.response;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 拼团产品销量DTO
 */
@Data
@Accessors(chain = true)
public class GrouponSalesDTO {

    /**
     * 销量（已拼成功）
     */
    private Integer sales;

    /**
     * 已拼人数
     */
    private Integer purchaseNum;
}
