package com.eldatia.cloud.osys.dao;

import com.eldatia.cloud.osys.model.dto.response.promotionProduct.PromotionProductInfo;

import org.apache.ibatis.annotations.Param;

/**
 * 营销商品表 promotion_product；为null的条件不参与查询
 */
public interface PromotionProductDao {

    /** 符合条件、结束时间最晚的一条 */
    PromotionProductInfo getPromotionProduct(@Param("activityId") String activityId, @Param("shopId") String shopId,
                                             @Param("provinceCode") String provinceCode, @Param("productId") String productId,
                                             @Param("skuCode") String skuCode);
}
