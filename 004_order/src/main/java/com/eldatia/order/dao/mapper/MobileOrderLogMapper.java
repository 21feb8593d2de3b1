/*
 * Declares MyBatis operations on order log rows keyed by a String id, with no cache annotations,
 * so reads are not served from the annotation cache; int results count affected rows.
 */
package com.eldatia.order.dao.mapper;

import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.MobileOrderLog;

public interface MobileOrderLogMapper extends BaseMapper {
    int deleteByPrimaryKey(String id);

    int insert(MobileOrderLog record);

    int insertSelective(MobileOrderLog record);

    MobileOrderLog selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(MobileOrderLog record);

    int updateByPrimaryKey(MobileOrderLog record);
}
