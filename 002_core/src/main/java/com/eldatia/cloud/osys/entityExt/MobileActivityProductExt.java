/*
 * Extends an activity product row with the commodity's current listing flag, so a caller can see
 * whether the product is listed; equality includes the inherited fields.
 */
package com.eldatia.cloud.osys.entityExt;

import com.eldatia.cloud.osys.entity.MobileActivityProduct;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 移动活动商品：查询条件与查询结果，带商品的上下架状态（mall_commodity_info.is_enable，0-上架）
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MobileActivityProductExt extends MobileActivityProduct {
    private String isEnable;
}
