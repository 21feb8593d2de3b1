/*
 * Plain MyBatis CRUD for LogisticsCompany rows keyed by String id; no cache annotations, so every
 * read runs the mapped select and each int result is the affected-row count.
 */
package com.eldatia.order.dao.mapper;

import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.LogisticsCompany;

public interface LogisticsCompanyMapper extends BaseMapper {
    int deleteByPrimaryKey(String id);

    int insert(LogisticsCompany record);

    int insertSelective(LogisticsCompany record);

    LogisticsCompany selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(LogisticsCompany record);

    int updateByPrimaryKey(LogisticsCompany record);
}
