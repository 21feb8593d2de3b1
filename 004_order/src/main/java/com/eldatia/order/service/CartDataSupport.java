/*
 * Serves a user's cart snapshot through a Redis cache placed in front of database queries.
 * getCartData reads the cached entry for the user, grouping code and shop; on a miss, fromDTO
 * builds the snapshot from three mapper queries and the result is stored before it is returned.
 * removeCache drops the whole cached hash, so the next getCartData for any shop under that user
 * and grouping code rebuilds from the database.
 */
package com.eldatia.order.service;

import com.eldatia.order.api.module.enums.CarGroupingEnum;
import com.eldatia.order.dao.entity.MobileShopCar;
import com.eldatia.order.dao.mapperExt.MobileShopCarMapperExt;
import com.eldatia.order.helper.CartRedisKeyBuilder;
import com.eldatia.order.helper.bo.OrderCartCacheEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CartDataSupport {

    @Autowired
    private CartRedisHelper cartRedisHelper;
    @Autowired
    private MobileShopCarMapperExt mobileShopCarMapperExt;

    public OrderCartCacheEntity getCartData(String userId, String cloudGropingCode, String currentShopId) {
        String redisKey = CartRedisKeyBuilder.createKey(userId, cloudGropingCode);
        // A null return counts as a miss. A cached entity is returned as is, without rechecking
        // the database, until the key expires or is removed.
        OrderCartCacheEntity cartCache = cartRedisHelper.getCartCache(redisKey, currentShopId);
        if (cartCache != null) {
            return cartCache;
        }

        OrderCartCacheEntity orderCartCacheEntity = fromDTO(userId, cloudGropingCode, currentShopId);
        // The write also restarts the key's expiry, which every shop field in the same hash
        // shares.
        cartRedisHelper.putCartCache(redisKey, currentShopId, orderCartCacheEntity);

        return orderCartCacheEntity;
    }

    private OrderCartCacheEntity fromDTO(String userId, String cloudGropingCode, String currentShopId) {
        OrderCartCacheEntity cartCacheEntity = new OrderCartCacheEntity();
        // The list, the SKU count and the total quantity come from three separate queries with the
        // same three filters.
        List<MobileShopCar> shopCarsByUserId = mobileShopCarMapperExt.getShopCarsByUserId(userId, cloudGropingCode,
                currentShopId);
        cartCacheEntity.setCartListService(shopCarsByUserId);

        int skuNum = mobileShopCarMapperExt.countCarSkuNum(userId, cloudGropingCode, currentShopId);
        cartCacheEntity.setSkuNum(skuNum);

        int totalNum = mobileShopCarMapperExt.countCart(userId, cloudGropingCode, currentShopId);
        cartCacheEntity.setTotalCarQty(totalNum);
        return cartCacheEntity;
    }

    public void removeCache(String userId, String cloudGropingCode) {
        String redisKey = CartRedisKeyBuilder.createKey(userId, cloudGropingCode);
        cartRedisHelper.removeCartCache(redisKey);

        // cloudGropingCode must be non-null here, since equals is called on it. The cloud-store
        // and common groupings are cleared as a pair: removing one also deletes the key built for
        // the other. Any other grouping code clears only its own key.
        if (cloudGropingCode.equals(CarGroupingEnum.CLOUD_STORE.getCode()) || cloudGropingCode.equals(CarGroupingEnum
                                                                                                              .COMMON.getCode())) {
            String gropingCode = CarGroupingEnum.CLOUD_STORE.getCode().equals(cloudGropingCode) ? CarGroupingEnum
                    .COMMON.getCode() : CarGroupingEnum.CLOUD_STORE.getCode();
            String redisKeyApp = CartRedisKeyBuilder.createKey(userId, gropingCode);
            cartRedisHelper.removeCartCache(redisKeyApp);
        }
    }
}
