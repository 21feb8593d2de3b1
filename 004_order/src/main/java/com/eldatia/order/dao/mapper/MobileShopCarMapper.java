/*
 * Declares MyBatis operations on shop car rows keyed by a String id, with no cache annotations, so
 * each method maps straight to its SQL statement.
 */
package com.eldatia.order.dao.mapper;

import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.MobileShopCar;

public interface MobileShopCarMapper extends BaseMapper {
    int deleteByPrimaryKey(String id);

    int insert(MobileShopCar record);

    int insertSelective(MobileShopCar record);

    MobileShopCar selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(MobileShopCar record);

    int updateByPrimaryKey(MobileShopCar record);
}
