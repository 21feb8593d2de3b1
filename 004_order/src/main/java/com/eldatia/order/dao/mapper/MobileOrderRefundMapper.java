/*
 * Declares MyBatis operations on refund rows keyed by a String id, with no cache annotations;
 * callers can compare the int results with zero to detect that no row matched.
 */
package com.eldatia.order.dao.mapper;

import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.MobileOrderRefund;

public interface MobileOrderRefundMapper extends BaseMapper {
    int deleteByPrimaryKey(String id);

    int insert(MobileOrderRefund record);

    int insertSelective(MobileOrderRefund record);

    MobileOrderRefund selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(MobileOrderRefund record);

    int updateByPrimaryKey(MobileOrderRefund record);
}
