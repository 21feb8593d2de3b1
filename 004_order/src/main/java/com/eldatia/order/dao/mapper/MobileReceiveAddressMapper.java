/*
 * Declares MyBatis operations on receive address rows keyed by a String id, with no cache layer;
 * insertSelective and updateByPrimaryKeySelective skip null fields by generator convention.
 */
package com.eldatia.order.dao.mapper;

import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.MobileReceiveAddress;

public interface MobileReceiveAddressMapper extends BaseMapper {
    int deleteByPrimaryKey(String id);

    int insert(MobileReceiveAddress record);

    int insertSelective(MobileReceiveAddress record);

    MobileReceiveAddress selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(MobileReceiveAddress record);

    int updateByPrimaryKey(MobileReceiveAddress record);
}
