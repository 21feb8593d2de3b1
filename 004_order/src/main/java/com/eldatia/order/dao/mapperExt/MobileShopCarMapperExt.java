/*
 * Declares MyBatis statements for shopping cart rows. They count, list and update a user's entries
 * scoped by grouping and current shop, and insert or upsert entries. They also delete entries by
 * car ids or by shop and sku lists, and move entries from one user id to another. It extends the
 * generic BaseMapper.
 */
package com.eldatia.order.dao.mapperExt;

import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.api.module.bo.request.DelCarSkuBO;
import com.eldatia.order.dao.entity.MobileShopCar;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * (MobileShopCar)表数据库访问层
 */
public interface MobileShopCarMapperExt extends BaseMapper {

    @Deprecated
    int insertBatch(@Param("carList") List<MobileShopCar> mobileShopCarList);

    /**
     * 批量删除购物车中指定用户下指定商品。
     *
     * @param userId    - 用户标识
     * @param skuIdList - 将要删除的商品标识列表。
     * @return
     */
    @Deprecated
    int deleteByUserIdAndSkuIdList(@Param("userId") String userId, @Param("skuIdList") List<String> skuIdList);

    /**
     * 查询当前用户的购物车记录个数
     *
     * @param userId
     * @param grouping
     * @return
     */
    int countCart(@Param("userId") String userId, @Param("grouping") String grouping, @Param("currentShopId") String shopId);

    /**
     * 查询当前用户的购物车的所有商品
     *
     * @param userId
     * @return
     */
    int countCarSkuNum(@Param("userId") String userId, @Param("grouping") String grouping, @Param("currentShopId") String shopId);

    /**
     * Also deprecated. The single MobileShopCar argument exposes its properties to the statement
     * by name.
     */
    @Deprecated
    int addOrUpdateShopCar(MobileShopCar car);

    /**
     * 删除购物车中指定商品
     *
     * @param userId
     * @param shopCarIds
     * @return
     */
    int deleteSkuShopCar(@Param("userId") String userId, @Param("shopCarIds") String[] shopCarIds);

    /**
     * 更新购物车商品数量，和当前所属店铺。
     *
     * @param recId
     * @param userId
     * @param qty
     * @param currentShopId
     */
    int updateQty(@Param("carId") String recId, @Param("userId") String userId, @Param("qty") int qty, @Param("currentShopId") String currentShopId);

    /**
     * Takes the same userId, grouping and currentShopId triple as countCart and countCarSkuNum, so
     * the list and both counts can be filtered alike.
     */
    List<MobileShopCar> getShopCarsByUserId(@Param("userId") String userId, @Param("grouping") String grouping, @Param("currentShopId") String currentShopId);

    /**
     * @param car - 待添加或更新的购物车实体。
     * @return >0 - 添加或更新成功；<0 - 添加或更新失败。
     */
    int addOrUpdateCar(MobileShopCar car);

    /**
     * Deletes, for one user and shop, the entries whose skus appear in skuIds. Returns deleted
     * rows.
     */
    int deleteByUserIdAndShopIdAndSkuIds(@Param("userId") String userId, @Param("shopId") String shopId, @Param("skuIds") List<String> skuIds);

    /**
     * Passes DelCarSkuBO items as skuIdsAndGrouping, pairing each sku with a grouping instead of
     * sending a bare sku list.
     */
    int deleteByUserIdAndShopIdAndSkuIdsV2(@Param("userId") String userId, @Param("shopId") String shopId, @Param("skuIdsAndGrouping") List<DelCarSkuBO> skuIdsAndGrouping);

    /**
     * Moves entries from oldUserId to userId. The int tells how many rows changed, 0 if the old id
     * had none.
     */
    int updateUserIdByOldUserId(@Param("userId") String userId, @Param("oldUserId") String oldUserId);

    /**
     * Returns one row as a Map keyed by column label for the userId, shopId, skuId and grouping
     * combination, or null when no row matches.
     */
    Map<String, Object> countCarProductByUqIndex(@Param("userId") String userId, @Param("shopId") String shopId, @Param("skuId") String skuId, @Param("grouping") String grouping);
}
