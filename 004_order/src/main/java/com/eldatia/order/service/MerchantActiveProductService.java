/*
 * Looks up a merchant activity product by shop, product and sku id through the extended mapper,
 * returning its result unchanged, including any null.
 */
package com.eldatia.order.service;

import com.eldatia.order.dao.entity.MerchantActivityProduct;
import com.eldatia.order.dao.mapperExt.MerchantActivityProductMapperExt;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MerchantActiveProductService {

    @Autowired
    private MerchantActivityProductMapperExt merchantActivityProductMapperExt;

    public MerchantActivityProduct selectProduct(String shopId, String productId, String skuId) {
        return merchantActivityProductMapperExt.selectProduct(shopId, productId, skuId);
    }
}
