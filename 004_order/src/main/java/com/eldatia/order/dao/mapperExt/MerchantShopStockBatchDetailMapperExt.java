/*
 * Reads merchant stock batches and deducts stock from one batch of a shop, product and SKU.
 */
package com.eldatia.order.dao.mapperExt;

import com.eldatia.order.dao.entity.MerchantShopStockBatchDetail;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface MerchantShopStockBatchDetailMapperExt {

    /**
     * Returns every batch row for the triple, from which a caller can choose the batchId to pass
     * to minusStockBySPSKUID.
     */
    List<MerchantShopStockBatchDetail> queryMerchantShopDetailBySPSKUID(@Param("shopId") String shopId, @Param("productId") String productId, @Param("skuId") String skuId);

    /**
     * The int result is the updated row count, so 0 means no row matched.
     */
    int minusStockBySPSKUID(@Param("shopId") String shopId, @Param("productId") String productId, @Param("skuId") String skuId,@Param("batchId") String batchId,@Param("stockNum") int stockNum);
}
