package com.eldatia.order.dao.mapperExt;

import com.eldatia.order.dao.entity.MallShopCar;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Cart mapper with no cache annotations, so the next read sees each write. addOrUpdateShopCar and
 * getNumber take a bare MallShopCar, and their SQL reads its fields by property name. getNumber
 * and countProductByUserId return primitive int. If their SQL yields null, MyBatis throws instead
 * of returning 0. deleteSkuShopCar binds the carId array as shopCarIds.
 */
public interface MallShopCarMapperExt {



    /**
     * 根据主键删除购物车商品
     *
     * @param useId 用户ID
     * @param carId 购物车ID
     * @return 受影响的行数
     */
    int deleteSkuShopCar(@Param("userId") String useId, @Param("shopCarIds") String[] carId);

    /**
     * 根据shopid,skuId,用户id查询购物车
     *
     * @param userId userId
     * @param shopId shopId
     * @param skuId  skuId
     * @return 购物车
     */
    MallShopCar getMallShopCar(@Param("userId") String userId, @Param("shopId") String shopId, @Param("skuId") String skuId);


    /**
     * 根据用户id,shopId,skuId删除购物车商品
     */
    int deleteShopCar(@Param("userId") String userId, @Param("shopId") String shopId, @Param("skuId") String skuId);

    /**
     * 购物车新增商品
     *
     * @param shopCar
     * @return
     */
    int addOrUpdateShopCar(MallShopCar shopCar);

    /**
     * 修改购物车商品数量
     *
     * @param mallShopCarId 购物车ID
     * @param number        数量
     * @return
     */
    int updateShopCarQty(@Param("carId") String mallShopCarId, @Param("userId") String userId, @Param("qty") int number);

    //根据用户id 商品id 商家id查询购物车中此商品数量
    int getNumber(MallShopCar shopCar);

    /**
     * 新增购物车商品数量
     *
     * @param shopId    店铺id
     * @param productId 商品id
     * @param userId    用户ID
     * @return int
     */
    int addSkuProductCount(@Param("shopId") String shopId, @Param("productId") String productId, @Param("userId") String userId, @Param("quantity") int quantity);

    //根据userId查询数量
    int countProductByUserId(@Param("userId") String userId);

    /**
     * @return 查询用户购物车里不同的商品种类
     */
    List<MallShopCar> getShopCarsByUid(@Param("userId") String userId);

    /**
     * 根据用户ID查询店铺购物车信息
     *
     * @param userId 用户ID
     * @param shopId 店铺Id
     * @return
     */
    List<MallShopCar> getShopCarsByUserIdAndShopId(@Param("userId") String userId, @Param("shopId") String shopId);

    /**
     * 根据用户、店铺和skuId列表删除购物车商品
     *
     * @param userId
     * @param shopId
     * @param skuIdList
     * @return
     */
    int deleteByUserIdAndSkuIdList(@Param("userId") String userId, @Param("shopId") String shopId, @Param("skuIdList") List<String> skuIdList);

    /**
     * 批量加购
     * @param carList
     * @return
     */
    int insertBatch(@Param("carList") List<MallShopCar> carList);
}
