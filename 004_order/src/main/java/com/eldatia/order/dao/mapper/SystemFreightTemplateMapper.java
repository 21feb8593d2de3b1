/*
 * Declares plain primary-key CRUD for SystemFreightTemplate rows keyed by a String templateId,
 * with no caching. Each call runs its mapped statement, and writes return an int count.
 */
package com.eldatia.order.dao.mapper;

import com.eldatia.order.dao.entity.SystemFreightTemplate;

public interface SystemFreightTemplateMapper {
    int deleteByPrimaryKey(String templateId);

    int insert(SystemFreightTemplate record);

    int insertSelective(SystemFreightTemplate record);

    SystemFreightTemplate selectByPrimaryKey(String templateId);

    int updateByPrimaryKeySelective(SystemFreightTemplate record);

    int updateByPrimaryKey(SystemFreightTemplate record);
}
