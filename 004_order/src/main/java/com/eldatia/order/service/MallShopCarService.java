/*
 * Gives the rest of the order module access to shopping-cart rows by delegating each call to one
 * of two MyBatis mappers. MallShopCarMapper serves single-row insert, select, update and delete by
 * primary key. MallShopCarMapperExt serves batch inserts and the queries keyed by user, shop,
 * product or SKU. No method adds logic of its own, and every result is whatever the mapper
 * returns. Within this class only cleanUserCarCache evicts cached cart data, and none of the write
 * methods call it.
 */
package com.eldatia.order.service;

import com.jarvis.cache.annotation.CacheDelete;
import com.jarvis.cache.annotation.CacheDeleteKey;
import com.eldatia.cloud.common.logger.Logger;
import com.eldatia.order.dao.entity.MallShopCar;
import com.eldatia.order.dao.mapper.MallShopCarMapper;
import com.eldatia.order.dao.mapperExt.MallShopCarMapperExt;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MallShopCarService {

    @Autowired
    MallShopCarMapper mallShopCarMapper;
    @Autowired
    MallShopCarMapperExt mallShopCarMapperExt;
    private Logger log = Logger.getLogger(getClass());

    public int insertBatch(List<MallShopCar> carList) {
        // The whole list goes to the extension mapper in one call; the returned int is the
        // mapper's result.
        return mallShopCarMapperExt.insertBatch(carList);
    }

    public int deleteByPrimaryKey(String carId) {
        return mallShopCarMapper.deleteByPrimaryKey(carId);
    }

    public int insert(MallShopCar record) {
        return mallShopCarMapper.insert(record);
    }


    public int insertSelective(MallShopCar record) {
        return mallShopCarMapper.insertSelective(record);
    }


    public MallShopCar selectByPrimaryKey(String carId) {
        return mallShopCarMapper.selectByPrimaryKey(carId);
    }


    public int updateByPrimaryKeySelective(MallShopCar record) {
        return mallShopCarMapper.updateByPrimaryKeySelective(record);
    }


    public int updateByPrimaryKey(MallShopCar record) {
        return mallShopCarMapper.updateByPrimaryKey(record);
    }

    public List<MallShopCar> getShopCarsByUid(String userId) {
        // Returns every cart row the extension mapper finds for the user; filtering and ordering
        // depend on its query.
        return mallShopCarMapperExt.getShopCarsByUid(userId);
    }

    public List<MallShopCar> getShopCarsByUserIdAndShopId(String userId,
                                                          String shopId) {
        return mallShopCarMapperExt.getShopCarsByUserIdAndShopId(userId,
                shopId);
    }

    public int countProductByUserId(@Param("userId") String userId) {
        // The count comes straight from the mapper; how rows are counted is defined by its query.
        return mallShopCarMapperExt.countProductByUserId(userId);
    }

    public int addSkuProductCount(@Param("shopId") String shopId,
                                  @Param("productId") String productId, @Param("userId") String userId,
                                  @Param("quantity") int quantity) {
        // All four values, including the quantity change, are forwarded unchanged to the mapper.
        return mallShopCarMapperExt.addSkuProductCount(shopId, productId,
                userId, quantity);
    }

    public int getNumber(MallShopCar mallShopCar) {
        return mallShopCarMapperExt.getNumber(mallShopCar);
    }

    public int deleteSkuShopCar(@Param("userId") String userId,
                                @Param("shopCarIds") String[] shopCarIds) {
        // The user id and the array of cart ids are both passed to the mapper; which rows match
        // depends on its query.
        return mallShopCarMapperExt.deleteSkuShopCar(userId, shopCarIds);
    }

    public MallShopCar getMallShopCar(@Param("userId") String userId,
                                      @Param("shopId") String shopId, @Param("skuId") String skuId) {
        // Looks up one cart row by the user, shop and SKU combination; the result comes straight
        // from the mapper.
        return mallShopCarMapperExt.getMallShopCar(userId, shopId, skuId);
    }

    public int deleteShopCar(@Param("userId") String userId,
                             @Param("shopId") String shopId, @Param("skuId") String skuId) {
        return mallShopCarMapperExt.deleteShopCar(userId, shopId, skuId);
    }

    public int addOrUpdateShopCar(MallShopCar mallShopCar) {
        // A single mapper call handles both the add and the update case; the service does not
        // check whether the row exists first.
        return mallShopCarMapperExt.addOrUpdateShopCar(mallShopCar);
    }

    public int updateShopCarQty(@Param("carId") String carId,
                                @Param("userId") String userId, @Param("qty") int qty) {
        // The new quantity is forwarded as given, with no range check in the service.
        return mallShopCarMapperExt.updateShopCarQty(carId, userId, qty);
    }

    /**
     * 清理用户购物车缓存
     */
    @CacheDelete(value = {@CacheDeleteKey("'H2H_SHOP_CAR_LIST_USER_ID'+#args[0]"), @CacheDeleteKey("'H2H_SHOP_CAR_NUMBER_USER_ID'+#args[0]")})
    public void cleanUserCarCache(String userId) {
        // The body only logs; the CacheDelete annotation evicts two keys formed by appending the
        // first argument to each prefix, e.g. userId "u1" removes H2H_SHOP_CAR_LIST_USER_IDu1 and
        // H2H_SHOP_CAR_NUMBER_USER_IDu1.
        log.debug("清理用户购物车缓存: " + userId);
    }

    public int deleteByUserIdAndSkuIdList(String userId,String shopId, List<String> skuIdList) {
        // Removes the user's cart rows for the listed SKUs within the given shop in one mapper
        // call.
        return mallShopCarMapperExt.deleteByUserIdAndSkuIdList(userId,shopId, skuIdList);
    }
}
