/*
 * Declares uncached MyBatis operations on order task rows keyed by a Long id, including an update
 * that also writes large-object columns.
 */
package com.eldatia.order.dao.mapper;

import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.MobileOrderTask;

public interface MobileOrderTaskMapper extends BaseMapper {
    int deleteByPrimaryKey(Long id);

    int insert(MobileOrderTask record);

    int insertSelective(MobileOrderTask record);

    MobileOrderTask selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(MobileOrderTask record);

    int updateByPrimaryKeyWithBLOBs(MobileOrderTask record);

    int updateByPrimaryKey(MobileOrderTask record);
}
