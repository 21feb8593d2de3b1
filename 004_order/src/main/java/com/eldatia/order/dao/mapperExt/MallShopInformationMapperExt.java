package com.eldatia.order.dao.mapperExt;

import com.jarvis.cache.annotation.Cache;
import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.MallShopInformation;
import com.eldatia.order.dao.entityExt.MallShopInformationForListCart;
import com.eldatia.order.dao.entityExt.ShopStockInfoExt;

import java.math.BigDecimal;
import java.util.List;
import java.util.Set;

import org.apache.ibatis.annotations.Param;

/**
 * 平台店铺Mapper扩展
 *
 */
public interface MallShopInformationMapperExt extends BaseMapper {
    /**
     * 根据电话查询公共仓
     *
     * @param phone
     * @return
     */
    MallShopInformation queryCommonWarehouseByPhone(@Param("phone") String phone);

    /**
     * 查询区域下所有仓库
     *
     * @param districtId
     * @return
     */
    @Cache(key = "'mall_shop_information_queryDistrictAllWarehouse'+#args[0]", expire = 360, autoload = true, requestTimeout = 600)
    List<MallShopInformation> queryDistrictAllWarehouse(@Param("districtId") String districtId);

    /**
     * 根据用户获取店铺 ID
     *
     * @param userId
     * @param shopType
     * @return
     */
    MallShopInformation getShopIdByUserId(@Param("userId") String userId, @Param("shopTypeList") List<String> shopType);

    /**
     * 根据店铺id查所属商家ID和店铺状态
     *
     * @param shopId 店铺id
     * @param shopType 店铺类型
     * @return MallShopInformation 店铺信息
     */
    MallShopInformation getShopInfoByShopId(@Param("shopId") String shopId, @Param("shopType") String shopType);

    /**
     * 根据用户ID 查询店铺
     *
     * @param userId
     * @param shopType 店铺类型
     * @return
     */
    MallShopInformation getShopInfoByUserId(@Param("userId") String userId, @Param("shopType") String shopType);

    /**
     * 查询商家/集采店铺的信息列表
     *
     * @param shopIds
     * @return
     */
    List<MallShopInformation> getMallShopInformationByIds(Set<String> shopIds);

    /**
     * 根据shopId查询购物车的店铺信息
     *
     * @param shopId
     * @return
     */
    @Cache(key = "'mall_shop_information_getCartShopInfoByPrimaryKey_'+#args[0]", expire = 360, autoload = true, requestTimeout = 10 * 60)
    MallShopInformationForListCart getCartShopInfoByPrimaryKey(@Param("shopId") String shopId);

    /**
     * 区级城市合伙人 公共仓接口
     *
     * @param parentId    (区ID)
     * @return
     */
    List<String> getSubIdByParentId(@Param("parentId") String parentId);

    /**
     * 根据收件人的电话获取名下仓库shopId
     * @param phone
     * @return
     */
    MallShopInformation getWarehouseShopInfoByPhone(@Param("phone") String phone);

    //查询仓库有库存的商品
    List<ShopStockInfoExt> queryStorageHaveStockProduct(@Param("storageId") String storageId, @Param
            ("minLotteryProductPrice") BigDecimal minLotteryProductPrice, @Param("skuIdList") List<String> skuIdList);

    //查询仓库有配送优先级的商品
    List<ShopStockInfoExt> queryStoragePriorityProduct(@Param("storageId") String storageId, @Param
            ("maxLotteryProductPrice") BigDecimal maxLotteryProductPrice, @Param("skuIdList") List<String> skuIdList);
}
