/*
 * Looks up a single promotion product by product id through PromotionProductDao, passing null for
 * the DAO's other four arguments.
 */
package com.eldatia.cloud.osys.core.service.local;

import com.eldatia.cloud.osys.dao.PromotionProductDao;
import com.eldatia.cloud.osys.model.dto.response.promotionProduct.PromotionProductInfo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 促销商品service
 */
@Service
public class PromotionProductService {
    @Autowired
    private PromotionProductDao promotionProductDao;

    /**
     * Returns whatever the DAO yields for that product id unchanged.
     */
    public PromotionProductInfo getPromotionProductFromPlatform(String productId) {
        return promotionProductDao.getPromotionProduct(null, null, null, productId, null);
    }
}
