/*
 * Plain MyBatis CRUD for AppUserInsertMoney rows keyed by a Long id; no method carries a cache
 * annotation, so each call reaches the mapped SQL directly.
 */
package com.eldatia.order.dao.mapper;

import com.eldatia.order.dao.entity.AppUserInsertMoney;

public interface AppUserInsertMoneyMapper {
    int deleteByPrimaryKey(Long id);

    int insert(AppUserInsertMoney record);

    int insertSelective(AppUserInsertMoney record);

    AppUserInsertMoney selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(AppUserInsertMoney record);

    int updateByPrimaryKey(AppUserInsertMoney record);
}
