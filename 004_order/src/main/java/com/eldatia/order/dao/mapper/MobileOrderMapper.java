/*
 * Declares MyBatis operations on order rows keyed by a Long id, with no cache annotations; the
 * Selective variants follow the generator convention of writing only non-null fields.
 */
package com.eldatia.order.dao.mapper;

import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.MobileOrder;

/**
 * 
 * @Description: 移动端订单主表
 */
public interface MobileOrderMapper extends BaseMapper{
    int deleteByPrimaryKey(Long id);

    int insert(MobileOrder record);

    int insertSelective(MobileOrder record);

    MobileOrder selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(MobileOrder record);

    int updateByPrimaryKey(MobileOrder record);
}
