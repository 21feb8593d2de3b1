/*
 * Declares uncached MyBatis operations on order product rows keyed by a String id, with three
 * update forms.
 */
package com.eldatia.order.dao.mapper;

import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.MobileOrderProduct;

public interface MobileOrderProductMapper extends BaseMapper {
    int deleteByPrimaryKey(String id);

    int insert(MobileOrderProduct record);

    int insertSelective(MobileOrderProduct record);

    MobileOrderProduct selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(MobileOrderProduct record);

    /**
     * The WithBLOBs form also writes the large-object columns that updateByPrimaryKey leaves out.
     */
    int updateByPrimaryKeyWithBLOBs(MobileOrderProduct record);

    int updateByPrimaryKey(MobileOrderProduct record);
}
