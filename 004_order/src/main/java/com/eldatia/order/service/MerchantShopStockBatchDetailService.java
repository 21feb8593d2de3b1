/*
 * Reads and decrements per-batch stock details for a shop, product and sku through the extended
 * mapper, forwarding arguments in the same order and returning results unchanged.
 */
package com.eldatia.order.service;

import com.eldatia.order.dao.entity.MerchantShopStockBatchDetail;
import com.eldatia.order.dao.mapperExt.MerchantShopStockBatchDetailMapperExt;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MerchantShopStockBatchDetailService {

    @Autowired
    MerchantShopStockBatchDetailMapperExt merchantShopStockBatchDetailMapperExt;


    public List<MerchantShopStockBatchDetail> queryMerchantShopDetailBySPSKUID(@Param("shopId") String shopId, @Param("productId")String productId, @Param("skuId")String skuId) {
        return merchantShopStockBatchDetailMapperExt.queryMerchantShopDetailBySPSKUID(shopId,productId,skuId);
    }

    /**
     * Both stockNum and batchId reach the mapper as given, and its int result returns to the
     * caller unchanged.
     */
    public int minusStockBySPSKUID(@Param("shopId") String shopId, @Param("productId")String productId, @Param("skuId")String skuId, @Param("batchId")String batchId, @Param("stockNum")int stockNum) {

        return merchantShopStockBatchDetailMapperExt.minusStockBySPSKUID(shopId,productId,skuId,batchId,stockNum);
    }


}
