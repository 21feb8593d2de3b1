/*
 * Plain MyBatis CRUD for AppUserTicket rows keyed by String id. None of these methods carry cache
 * annotations, so reads run the mapped select and writes need no eviction.
 */
package com.eldatia.order.dao.mapper;

import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.AppUserTicket;

public interface AppUserTicketMapper extends BaseMapper {
    int deleteByPrimaryKey(String id);

    int insert(AppUserTicket record);

    int insertSelective(AppUserTicket record);

    AppUserTicket selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(AppUserTicket record);

    int updateByPrimaryKey(AppUserTicket record);
}
