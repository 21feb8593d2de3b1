/*
 * Reads and deducts a merchant's stock for one shop, product and SKU.
 */
package com.eldatia.order.dao.mapperExt;

import com.eldatia.order.dao.entity.MerchantShopStock;

import org.apache.ibatis.annotations.Param;

/**
 *
 * 商家库存
 *
 */
public interface MerchantShopStockMapperExt {
	MerchantShopStock getStockBySkuProduct(@Param("shopId")String shopId, @Param("productId")String productId, @Param("skuId") String skuId);

	/**
	 * The int result is the affected row count. Because stock is a boxed Integer, a null value is
	 * passed through to the SQL.
	 */
	int minusMerchantShopStock(@Param("shopId")String shopId, @Param("productId") String productId, @Param("skuId") String skuId,@Param("stock")Integer stock);
}
