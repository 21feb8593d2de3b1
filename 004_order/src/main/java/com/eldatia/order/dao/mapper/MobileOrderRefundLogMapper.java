/*
 * Declares only the two insert operations for refund log rows; each returns the inserted row
 * count.
 */
package com.eldatia.order.dao.mapper;

import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.MobileOrderRefundLog;

public interface MobileOrderRefundLogMapper extends BaseMapper {

    int insert(MobileOrderRefundLog record);

    int insertSelective(MobileOrderRefundLog record);
}
