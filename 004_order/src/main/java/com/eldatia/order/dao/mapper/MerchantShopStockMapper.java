/*
 * Declares MyBatis operations on merchant shop stock rows keyed by a String id, with no cache
 * annotations; the int results are affected row counts.
 */
package com.eldatia.order.dao.mapper;

import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.MerchantShopStock;

public interface MerchantShopStockMapper extends BaseMapper {
    int deleteByPrimaryKey(String id);

    int insert(MerchantShopStock record);

    int insertSelective(MerchantShopStock record);

    MerchantShopStock selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(MerchantShopStock record);

    int updateByPrimaryKey(MerchantShopStock record);
}
