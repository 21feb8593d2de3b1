/*
 * Declares uncached MyBatis operations for mergepay rows keyed by a Long id; each write returns
 * the number of rows affected, so a zero from an update or delete means no row matched.
 */
package com.eldatia.order.dao.mapper;

import com.eldatia.cloud.common.utils.plugins.mybatis.generation.BaseMapper;
import com.eldatia.order.dao.entity.MobileOrderMergepay;

/**
 * 
 * @Description: 移动端订单合并支付表
 */
public interface MobileOrderMergepayMapper extends BaseMapper {
    int deleteByPrimaryKey(Long id);

    int insert(MobileOrderMergepay record);

    int insertSelective(MobileOrderMergepay record);

    MobileOrderMergepay selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(MobileOrderMergepay record);

    int updateByPrimaryKey(MobileOrderMergepay record);
}
