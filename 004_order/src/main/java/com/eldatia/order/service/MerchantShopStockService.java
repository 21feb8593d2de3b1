/*
 * Manages merchant shop stock rows. The generic row operations use the plain mapper, while stock
 * lookup and decrement by shop, product and sku go to the extended mapper. All methods forward
 * their arguments and return mapper results unchanged.
 */
package com.eldatia.order.service;

import com.eldatia.order.dao.entity.MerchantShopStock;
import com.eldatia.order.dao.mapper.MerchantShopStockMapper;
import com.eldatia.order.dao.mapperExt.MerchantShopStockMapperExt;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MerchantShopStockService {

    @Autowired
    MerchantShopStockMapper merchantShopStockMapper;

    @Autowired MerchantShopStockMapperExt merchantShopStockMapperExt;

    public int deleteByPrimaryKey(String id){
        return merchantShopStockMapper.deleteByPrimaryKey(id);
    }

    public int insert(MerchantShopStock record){
        return merchantShopStockMapper.insert(record);
    }

    public int insertSelective(MerchantShopStock record){
        return merchantShopStockMapper.insertSelective(record);
    }

    /**
     * Package-private, unlike the other row operations, so lookup by id is only available within
     * this package.
     */
    MerchantShopStock selectByPrimaryKey(String id){
        return merchantShopStockMapper.selectByPrimaryKey(id);
    }

    public int updateByPrimaryKeySelective(MerchantShopStock record){
        return merchantShopStockMapper.updateByPrimaryKeySelective(record);
    }



    public int updateByPrimaryKey(MerchantShopStock record){
        return merchantShopStockMapper.updateByPrimaryKey(record);
    }

    public MerchantShopStock getStockBySkuProduct(String shopId, String productId, String skuId) {
        return merchantShopStockMapperExt.getStockBySkuProduct(shopId,productId,skuId);
    }

    /**
     * stock is an Integer and reaches the mapper as given, null included; the int returned is the
     * mapper's result.
     */
    public int minusMerchantShopStock(String shopId, String productId, String skuId, Integer stock) {
        return merchantShopStockMapperExt.minusMerchantShopStock(shopId,productId,skuId,stock);
    }

}
