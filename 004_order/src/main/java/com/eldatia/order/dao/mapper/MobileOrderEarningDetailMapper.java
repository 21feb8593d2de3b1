/*
 * Declares uncached MyBatis operations on order earning detail rows keyed by a String id, without
 * extending any base mapper.
 */
package com.eldatia.order.dao.mapper;

import com.eldatia.order.dao.entity.MobileOrderEarningDetail;

public interface MobileOrderEarningDetailMapper {
    int deleteByPrimaryKey(String id);

    int insert(MobileOrderEarningDetail record);

    int insertSelective(MobileOrderEarningDetail record);

    MobileOrderEarningDetail selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(MobileOrderEarningDetail record);

    int updateByPrimaryKey(MobileOrderEarningDetail record);
}
