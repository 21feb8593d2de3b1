/*
 * Declares plain MyBatis operations on order cancel time rows keyed by a Long id; the interface
 * extends nothing and carries no cache annotations.
 */
package com.eldatia.order.dao.mapper;

import com.eldatia.order.dao.entity.MobileOrderCancelTime;

public interface MobileOrderCancelTimeMapper {

    int deleteByPrimaryKey(Long id);

    int insert(MobileOrderCancelTime record);

    int insertSelective(MobileOrderCancelTime record);

    MobileOrderCancelTime selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(MobileOrderCancelTime record);

    int updateByPrimaryKey(MobileOrderCancelTime record);
}
