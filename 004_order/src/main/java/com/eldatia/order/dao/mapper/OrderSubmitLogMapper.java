/*
 * Declares plain primary-key CRUD for OrderSubmitLog rows keyed by a Long id, with no caching.
 * updateByPrimaryKeyWithBLOBs is its own update statement alongside the two regular ones.
 */
package com.eldatia.order.dao.mapper;

import com.eldatia.order.dao.entity.OrderSubmitLog;

public interface OrderSubmitLogMapper {
    int deleteByPrimaryKey(Long id);

    int insert(OrderSubmitLog record);

    int insertSelective(OrderSubmitLog record);

    OrderSubmitLog selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(OrderSubmitLog record);

    int updateByPrimaryKeyWithBLOBs(OrderSubmitLog record);

    int updateByPrimaryKey(OrderSubmitLog record);
}
