package com.eldatia.order.dao.mapperExt;

import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.MobileSalesVolumeCount;

import org.apache.ibatis.annotations.Param;

/**
 * (MobileSalesVolumeCount)表数据库访问层
 */
public interface MobileSalesVolumeCountMapperExt extends BaseMapper {

    /**
     * 根据店铺编号和商铺id获取
     *
     * @param shopId
     * @param skuId
     * @return
     */
    MobileSalesVolumeCount selectByShopIdAndSkuId(@Param("shopId") String shopId, @Param("skuId") String skuId);

    /**
     * 修改销量
     * @param id
     * @param salesQty
     * @return
     */
    Integer updateSalesVolume(@Param("id") Long id, @Param("salesQty") Integer salesQty);
}
