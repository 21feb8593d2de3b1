/*
 * Declares primary-key create, read, update and delete operations for MobileUserAccount rows keyed
 * by a String userId. No cache annotations are used, so each call goes straight to its mapped
 * statement; writes return an int count.
 */
package com.eldatia.order.dao.mapper;

import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.MobileUserAccount;

public interface MobileUserAccountMapper extends BaseMapper {
    int deleteByPrimaryKey(String userId);

    int insert(MobileUserAccount record);

    int insertSelective(MobileUserAccount record);

    MobileUserAccount selectByPrimaryKey(String userId);

    int updateByPrimaryKeySelective(MobileUserAccount record);

    int updateByPrimaryKey(MobileUserAccount record);
}
