/*
 * Declares plain primary-key CRUD for SystemFreightStrategy rows keyed by a String strategyId,
 * with no caching. Each call runs its mapped statement, and writes return an int count.
 */
package com.eldatia.order.dao.mapper;

import com.eldatia.order.dao.entity.SystemFreightStrategy;

public interface SystemFreightStrategyMapper {
    int deleteByPrimaryKey(String strategyId);

    int insert(SystemFreightStrategy record);

    int insertSelective(SystemFreightStrategy record);

    SystemFreightStrategy selectByPrimaryKey(String strategyId);

    int updateByPrimaryKeySelective(SystemFreightStrategy record);

    int updateByPrimaryKey(SystemFreightStrategy record);
}
