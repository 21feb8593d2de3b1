/*
 * Declares only the two insert operations for account score rows, each returning the number of
 * rows inserted.
 */
package com.eldatia.order.dao.mapper;

import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.MobileAccountScore;

public interface MobileAccountScoreMapper extends BaseMapper {
    int insert(MobileAccountScore record);

    int insertSelective(MobileAccountScore record);
}
