/*
 * Plain CRUD by integer id for region rows, with no cache annotations, so every call reaches the
 * database.
 */
package com.eldatia.order.dao.mapper;

import com.eldatia.order.dao.entity.ZdshdbSCity;

/**
 * 地区信息
 */
public interface ZdshdbSCityMapper {

    int deleteByPrimaryKey(Integer id);

    int insert(ZdshdbSCity record);

    int insertSelective(ZdshdbSCity record);

    ZdshdbSCity selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(ZdshdbSCity record);

    int updateByPrimaryKey(ZdshdbSCity record);
}
